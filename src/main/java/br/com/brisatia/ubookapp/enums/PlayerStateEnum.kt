package br.com.brisatia.ubookapp.enums

/**
 * State of the player; TERMINATED until something is played.
 */
enum class PlayerStateEnum {
    TERMINATED
}
