// Stand-in for the reader SDK (com.telnetro), which no registry serves: thrown when a once-only
// setting is set again.
package com.telnetro.readingsystem.exception

class ConfigAlreadyInitializedException : IllegalStateException("Config already initialized.")
