// Stand-in for RealtimeBlurView (com.github.mmin18:realtimeblurview), which no registry serves:
// instead of blurring what lies behind it, it draws a translucent overlay.
package com.github.mmin18.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View

class RealtimeBlurView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawColor(OVERLAY_COLOR)
    }

    companion object {
        private const val OVERLAY_COLOR = 0xCC202020.toInt()
    }
}
