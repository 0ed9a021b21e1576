/*
 * Gives four channel constants lowercase, hyphenated names that are read only through toString;
 * there is no reverse lookup.
 */
package br.com.brisatia.ubookapp.enums

enum class ChannelEnum(private val text: String) {
    GENERAL("general"),
    BACKGROUND_SERVICE("background-service"),
    DOWNLOAD_SERVICE("download-service"),
    PLAYER_SERVICE("player-service");

    override fun toString(): String {
        return text
    }
}
