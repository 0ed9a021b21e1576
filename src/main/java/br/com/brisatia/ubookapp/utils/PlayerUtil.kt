package br.com.brisatia.ubookapp.utils

import br.com.brisatia.ubookapp.app.Application

/* Actions on the app's audio player. */
object PlayerUtil {

    /* Plays at the speed from now on: the player, if any, and the one made later (playerData.playbackSpeed). */
    fun changePlaybackSpeed(speed: Float) {
        val playerData = Application.instance.playerData
        playerData.playbackSpeed = speed
        playerData.player?.setPlaybackSpeed(speed)
    }
}
