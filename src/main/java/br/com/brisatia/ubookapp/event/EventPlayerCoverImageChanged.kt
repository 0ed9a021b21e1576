package br.com.brisatia.ubookapp.event

import android.graphics.Bitmap

/**
 * A bitmap is required even when isSuccess is false.
 */
class EventPlayerCoverImageChanged(
    val bitmap: Bitmap,
    val isSuccess: Boolean,
)
