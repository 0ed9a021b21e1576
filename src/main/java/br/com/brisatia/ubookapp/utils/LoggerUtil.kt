package br.com.brisatia.ubookapp.utils

import com.brisatia.util.Logger

/* Log lines tagged with the class and method that write them. */
object LoggerUtil {

    fun debugFromClass(className: String, method: String, message: String?) {
        Logger.d("[$className : $method] ${message ?: ""}")
    }
}
