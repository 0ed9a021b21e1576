package br.com.brisatia.ubookapp.utils

import android.os.CountDownTimer
import br.com.brisatia.ubookapp.app.Application
import br.com.brisatia.ubookapp.event.EventSleepTimerChanged
import org.greenrobot.eventbus.EventBus

/* Actions on the app's audio player. */
object PlayerUtil {

    /* Plays at the speed from now on: the player, if any, and the one made later (playerData.playbackSpeed). */
    fun changePlaybackSpeed(speed: Float) {
        val playerData = Application.instance.playerData
        playerData.playbackSpeed = speed
        playerData.player?.setPlaybackSpeed(speed)
    }

    /* Pauses the player when the time is up, posting EventSleepTimerChanged with the time left each second. */
    fun startSleepTimer(timeToSleep: Long) {
        cancelSleepTimer()
        val playerData = Application.instance.playerData
        playerData.selectedTimeToSleep = timeToSleep
        playerData.sleepTimer = object : CountDownTimer(timeToSleep, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                EventBus.getDefault().post(EventSleepTimerChanged(timeToSleep, millisUntilFinished, true))
            }

            override fun onFinish() {
                playerData.player?.pause()
                cancelSleepTimer()
            }
        }.start()
    }

    /* Pauses the player when the chapter playing now ends; the player screen then cancels the timer. */
    fun startSleepTimerAtEndOfChapter() {
        cancelSleepTimer()
        val playerData = Application.instance.playerData
        playerData.sleepTimeEndChapterActive = true
        playerData.player?.pauseAtEndOfMediaItems = true
    }

    /* Stops either sleep timer; playback goes on. */
    fun cancelSleepTimer() {
        val playerData = Application.instance.playerData
        playerData.sleepTimer?.cancel()
        playerData.sleepTimer = null
        playerData.selectedTimeToSleep = 0
        playerData.sleepTimeEndChapterActive = false
        playerData.player?.pauseAtEndOfMediaItems = false
        EventBus.getDefault().post(EventSleepTimerChanged(false))
    }
}
