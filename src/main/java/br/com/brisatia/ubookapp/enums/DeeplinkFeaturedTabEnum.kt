/*
 * Resolves a featured tab name to a constant, accepting singular and plural spellings for some
 * tabs, and prints each constant in its plural form.
 */
package br.com.brisatia.ubookapp.enums

enum class DeeplinkFeaturedTabEnum(internal var value: String) {
    HOME("home"),
    GENERAL("general"),
    AUDIOBOOKS("audiobooks"),
    UPLAY("uplay"),
    EBOOKS("ebooks"),
    NEWSSTAND("newsstand"),
    PODCASTS("podcasts"),
    RADIO("radio"),
    ABRIDGMENTS("abridgments");

    override fun toString(): String {
        return value
    }

    companion object {
        fun fromValue(value: String): DeeplinkFeaturedTabEnum? {
            // "ebook", "abridgment", "audiobook" and "podcast" map to the same constants as their
            // plurals, so fromValue("podcast") gives PODCASTS, whose toString is "podcasts"; the
            // other five tabs accept one spelling each.
            return when (value) {
                "home" -> HOME
                "general" -> GENERAL
                "ebook" -> EBOOKS
                "ebooks" -> EBOOKS
                "radio" -> RADIO
                "newsstand" -> NEWSSTAND
                "uplay" -> UPLAY
                "abridgments" -> ABRIDGMENTS
                "abridgment" -> ABRIDGMENTS
                "audiobook" -> AUDIOBOOKS
                "audiobooks" -> AUDIOBOOKS
                "podcast" -> PODCASTS
                "podcasts" -> PODCASTS
                else -> null
            }
        }
    }
}
