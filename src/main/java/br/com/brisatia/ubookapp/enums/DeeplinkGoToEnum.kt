/*
 * Lists the destinations a deeplink go-to can name. toString returns the lowercase string, and
 * fromValue parses it back.
 */
package br.com.brisatia.ubookapp.enums

/**
 * Words are joined by hyphens, so MY_NEXT_DIGITAL_LICENSES is "my-next-digital-licenses", and
 * underscore forms such as "my_products" do not parse.
 */
enum class DeeplinkGoToEnum(internal var value: String) {
    HOME("home"),
    CATEGORIES("categories"),
    NEWS("news"),
    MUSIC("music"),
    MY_PRODUCTS("my-products"),
    ACCOUNT("account"),
    KIDS("kids"),
    FEATURED("featured"),
    CAROUSEL("carousel"),
    MY_DIGITAL_LICENSES("my-digital-licenses"),
    MY_NEXT_DIGITAL_LICENSES("my-next-digital-licenses");

    override fun toString(): String {
        return value
    }

    companion object {
        fun fromValue(value: String): DeeplinkGoToEnum? {
            // All eleven constants appear here once, and any other string gives null, which
            // callers must handle.
            return when (value) {
                "home" -> HOME
                "news" -> NEWS
                "music" -> MUSIC
                "my-products" -> MY_PRODUCTS
                "account" -> ACCOUNT
                "kids" -> KIDS
                "featured" -> FEATURED
                "categories" -> CATEGORIES
                "carousel" -> CAROUSEL
                "my-digital-licenses" -> MY_DIGITAL_LICENSES
                "my-next-digital-licenses" -> MY_NEXT_DIGITAL_LICENSES
                else -> null
            }
        }
    }
}
