/*
 * Has one tag, whose toString returns "DOWNLOAD_SERVICE", the same as its constant name.
 */
package br.com.brisatia.ubookapp.enums

enum class OkHttpTagEnum(private val text: String) {
    DOWNLOAD_SERVICE("DOWNLOAD_SERVICE");

    override fun toString(): String {
        return text
    }
}
