package br.com.brisatia.ubookapp.utils

import android.view.View

object SizeViewUtil {

    /**
     * Where a view dragged over the cover rests when the finger lifts: its translation kept
     * between 0 and the cover's height, at most heightScreenPercent dp. Moves it there and gives
     * that translation as the next drag's start (startTranslationY, the last one, is replaced).
     */
    fun putNewValueHeight(heightScreenPercent: Double, measuredHeightImage: Float, densityDpiScreen: Float, startTranslationY: Float, view: View): Float {
        val maxTranslation = minOf(heightScreenPercent.toFloat() * densityDpiScreen, measuredHeightImage)
        val translation = view.translationY.coerceIn(0f, maxOf(maxTranslation, 0f))
        changePosition(translation, view)
        return translation
    }

    /* Moves the view by the distance (px) from its laid-out place. */
    fun changePosition(moveDistance: Float, view: View) {
        view.translationY = moveDistance
    }
}
