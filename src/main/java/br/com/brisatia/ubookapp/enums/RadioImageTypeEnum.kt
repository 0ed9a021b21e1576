/*
 * Defines three radio image types whose toString strings all start with "radio-"; nothing parses
 * them back.
 */
package br.com.brisatia.ubookapp.enums

enum class RadioImageTypeEnum(internal var value: String) {
    FEATURED_THUMBNAIL(   "radio-featured-thumbnail"),
    THUMBNAIL(   "radio-thumbnail"),
    COVER(   "radio-cover");

    override fun toString(): String {
        return value
    }
}
