// Stand-in for the reader SDK (com.telnetro), which no registry serves: the least level of the
// reader web view's messages that are logged.
package com.telnetro.readingsystem.base

enum class WebViewLogLevel {
	ERROR
}
