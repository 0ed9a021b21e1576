/*
 * Maps the authority part of an app link to one of twelve constants and back: toString gives the
 * link string, and fromValue parses it or returns null.
 */
package br.com.brisatia.ubookapp.enums

enum class AppLinkAuthorityEnum(internal var value: String) {
    AUDIOBOOK("audiobook"),
    PODCAST("podcast"),
    EBOOK("ebook"),
    NEWS("news"),
    BROWSE("browse"),
    HOME("home"),
    PLAYER("playerExternal"),
    ACCOUNT("minhaConta"),
    LOGIN("login"),
    REGISTER("cadastro"),
    SUBSCRIPTION("subscription"),
    PRODUCT_CHAPTER("chapter");

    override fun toString(): String {
        return value
    }

    companion object {
        /**
         * The match is exact and case-sensitive, so "Login" gives null. The branches repeat the
         * literals instead of reading value, so renaming a value means changing its branch too.
         */
        fun fromValue(value: String): AppLinkAuthorityEnum? {
            return when (value) {
                "audiobook" -> AUDIOBOOK
                "podcast" -> PODCAST
                "ebook" -> EBOOK
                "news" -> NEWS
                "browse" -> BROWSE
                "home" -> HOME
                "playerExternal" -> PLAYER
                "minhaConta" -> ACCOUNT
                "login" -> LOGIN
                "cadastro" -> REGISTER
                "subscription" -> SUBSCRIPTION
                "chapter" -> PRODUCT_CHAPTER
                else -> null
            }
        }
    }
}
