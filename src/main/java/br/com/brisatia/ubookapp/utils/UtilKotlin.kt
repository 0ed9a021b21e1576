package br.com.brisatia.ubookapp.utils

import br.com.brisatia.ubookapp.app.Application

object UtilKotlin {

    /* The cover's alpha for how far (px) its header has collapsed: 1 when open, 0 at half the screen's height. */
    fun putAlphaImage(collapsedDistance: Int): Float {
        val fadeDistance = Application.instance.resources.displayMetrics.heightPixels / 2f
        return (1f - collapsedDistance / fadeDistance).coerceIn(0f, 1f)
    }
}
