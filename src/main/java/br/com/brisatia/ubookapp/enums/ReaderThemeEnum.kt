/*
 * Defines three reader themes, parsed from their strings or returned as null.
 */
package br.com.brisatia.ubookapp.enums

enum class ReaderThemeEnum(internal var theme: String) {
    THEME_1("theme1"),
    THEME_2("theme2"),
    THEME_3("theme3");

    override fun toString(): String {
        return theme
    }

    companion object {
        fun fromValue(theme: String): ReaderThemeEnum? {
            return when (theme) {
                // Branches compare against each constant's own toString, so editing a theme string
                // keeps parsing in step without touching this method.
                THEME_1.toString() -> THEME_1
                THEME_2.toString() -> THEME_2
                THEME_3.toString() -> THEME_3
                else -> null
            }
        }
    }
}
