/*
 * Lists the player's states: playing, paused, stopped and terminated.
 */
package br.com.brisatia.ubookapp.enums

enum class PlayerStateEnum {
    PLAYING,
    PAUSED,
    STOPPED,
    TERMINATED
}
