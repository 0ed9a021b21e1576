/*
 * Names seven app link go-to targets. toString yields each target's string, and fromValue turns
 * that string back into the constant.
 */
package br.com.brisatia.ubookapp.enums

enum class AppLinkGoToEnum(internal var value: String) {
    SUBSCRIPTION("assinatura"),
    STORE("store"),
    SHELF("favoritos"),
    PAYMENTS("pagamentos"),
    CATEGORY("category"),
    SERIE("serie"),
    CAROUSEL("carrousel");

    override fun toString(): String {
        return value
    }

    companion object {
        /**
         * Each of the seven strings appears exactly once. Unknown or differently cased input gives
         * null.
         */
        fun fromValue(value: String): AppLinkGoToEnum? {
            return when (value) {
                "assinatura" -> SUBSCRIPTION
                "pagamentos" -> PAYMENTS
                "category" -> CATEGORY
                "serie" -> SERIE
                "store" -> STORE
                "favoritos" -> SHELF
                "carrousel" -> CAROUSEL
                else -> null
            }
        }
    }
}
