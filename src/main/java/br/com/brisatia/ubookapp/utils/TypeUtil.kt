package br.com.brisatia.ubookapp.utils

/* Conversions of loosely typed values, such as those of the records' data maps. */
object TypeUtil {

    /** The value as text, or the default when there is none. */
    fun getStringFromObject(value: Any?, defaultValue: String): String {
        return value?.toString() ?: defaultValue
    }
}
