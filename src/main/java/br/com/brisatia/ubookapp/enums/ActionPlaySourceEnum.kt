/*
 * Names where a play action came from: playback controls or notification.
 */
package br.com.brisatia.ubookapp.enums

enum class ActionPlaySourceEnum {
    PLAYBACK_CONTROLS,
    NOTIFICATION
}
