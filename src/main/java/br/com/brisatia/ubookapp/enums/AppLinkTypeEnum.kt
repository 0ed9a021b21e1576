/*
 * Converts between app link content types and their strings, with null for anything unrecognised.
 */
package br.com.brisatia.ubookapp.enums

enum class AppLinkTypeEnum(internal var value: String) {
    AUDIOBOOK("book"),
    PODCAST("podcast"),
    EBOOK("ebook"),
    NEWS("news");

    override fun toString(): String {
        return value
    }

    companion object {
        /**
         * Parsing takes "audiobook", while AUDIOBOOK prints as "book", so fromValue("book")
         * returns null.
         */
        fun fromValue(value: String): AppLinkTypeEnum? {
            return when (value) {
                "audiobook" -> AUDIOBOOK
                "podcast" -> PODCAST
                "ebook" -> EBOOK
                "news" -> NEWS
                else -> null
            }
        }
    }
}
