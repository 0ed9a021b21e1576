package br.com.brisatia.ubookapp.utils

import android.os.SystemClock
import android.view.View

/* A click listener that ignores a second click within a short interval of the last one taken. */
abstract class OnSingleClickListener : View.OnClickListener {

    private var lastClickTime = 0L

    abstract fun onSingleClick(v: View)

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime != 0L && now - lastClickTime < MIN_CLICK_INTERVAL) return
        lastClickTime = now
        onSingleClick(v)
    }

    private companion object {
        const val MIN_CLICK_INTERVAL = 600L
    }
}
