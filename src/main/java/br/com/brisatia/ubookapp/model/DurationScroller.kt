package br.com.brisatia.ubookapp.model

import android.content.Context
import android.view.animation.Interpolator
import android.widget.Scroller

/* A Scroller whose scrolls last their asked duration times a factor (2.0 is twice as slow). */
class DurationScroller(context: Context, interpolator: Interpolator) : Scroller(context, interpolator) {

    private var scrollFactor = 1.0

    fun setScrollDurationFactor(scrollFactor: Double) {
        this.scrollFactor = scrollFactor
    }

    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
        super.startScroll(startX, startY, dx, dy, (duration * scrollFactor).toInt())
    }
}
