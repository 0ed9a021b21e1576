package br.com.brisatia.ubookapp.enums

/**
 * The lists the player's option dialog shows; the dialog passes the name in its arguments.
 */
enum class PlayerDialogEnum {
    TIME_TO_SLEEP,
    PLAYBACK_SPEED,
    SKIP_REWIND
}
