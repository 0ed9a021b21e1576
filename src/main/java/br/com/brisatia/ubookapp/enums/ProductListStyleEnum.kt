/*
 * Defines two product list layouts, parsed with a default.
 */
package br.com.brisatia.ubookapp.enums

enum class ProductListStyleEnum(internal var value: String) {
    LIST("list"),
    GRID("grid");

    override fun toString(): String {
        return value
    }

    companion object {
        /**
         * Never returns null: any string other than exactly "list" or "grid", such as "Grid",
         * yields LIST.
         */
        fun fromValue(value: String): ProductListStyleEnum {
            return when (value) {
                "list" -> LIST
                "grid" -> GRID
                else -> LIST
            }
        }
    }
}
