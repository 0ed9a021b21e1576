/*
 * Parses deeplink authority strings into fifteen constants. toString returns the same string, so
 * every constant survives a toString then fromValue round trip, and any other input, including a
 * different case, yields null.
 */
package br.com.brisatia.ubookapp.enums

enum class DeeplinkAuthorityEnum(internal var value: String) {
    /**
     * PRODUCT and PRODUCT_CHAPTER are separate entries, as are SUBSCRIPTION and SUBSCRIBE:
     * "product-chapter" must match in full to select the chapter constant.
     */
    PRODUCT("product"),
    PRODUCT_CHAPTER("product-chapter"),
    NEWS("news"),
    RADIO("radio"),
    CATEGORY("category"),
    SEARCH("search"),
    SUBSCRIPTION("subscription"),
    SUBSCRIBE("subscribe"),
    POPUP_URL("popup-url"),
    INTERNAL_URL("internal-url"),
    EXTERNAL_URL("external-url"),
    GOTO("goto"),
    CAROUSEL("carousel"),
    RATING("rating"),
    PLAYER("player");

    override fun toString(): String {
        return value
    }

    companion object {
        fun fromValue(value: String): DeeplinkAuthorityEnum? {
            // Each branch is an exact string comparison, and since no literal repeats, branch
            // order does not change the result.
            return when (value) {
                "product" -> PRODUCT
                "news" -> NEWS
                "radio" -> RADIO
                "category" -> CATEGORY
                "search" -> SEARCH
                "subscription" -> SUBSCRIPTION
                "subscribe" -> SUBSCRIBE
                "popup-url" -> POPUP_URL
                "internal-url" -> INTERNAL_URL
                "external-url" -> EXTERNAL_URL
                "goto" -> GOTO
                "carousel" -> CAROUSEL
                "rating" -> RATING
                "product-chapter" -> PRODUCT_CHAPTER
                "player" -> PLAYER
                else -> null
            }
        }
    }
}
