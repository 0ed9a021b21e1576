// Stand-in for the reader SDK (com.telnetro), which no registry serves: what the reading system
// knows of a resource of a publication.
package com.telnetro.core.io.base

class ResourceMetadata(val path: String)
