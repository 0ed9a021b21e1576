package br.com.brisatia.ubookapp.enums

/**
 * Where a play action came from.
 */
enum class ActionPlaySourceEnum {
    PLAYBACK_CONTROLS
}
