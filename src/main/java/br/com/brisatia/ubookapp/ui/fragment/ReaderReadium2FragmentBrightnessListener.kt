/*
 * Applies the brightness chosen on a seek bar once the user lets go. While dragging, only the
 * latest progress is kept; on release it is written to the window and to the reader settings, and
 * the bar is faded out and hidden.
 */
package br.com.brisatia.ubookapp.ui.fragment

import android.view.View
import android.view.animation.AnimationUtils
import android.widget.SeekBar
import br.com.brisatia.ubookapp.R
import br.com.brisatia.ubookapp.app.Application

class ReaderReadium2FragmentBrightnessListener internal constructor(private val fragment: ReaderReadium2Fragment) : SeekBar.OnSeekBarChangeListener {

    var progress: Int = 0

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        val layoutParams = fragment.activity!!.window.getAttributes()
        // Progress is divided by 100, so 75 becomes 0.75 window brightness; the same fraction is
        // stored in the settings, with a flag marking it as user-set.
        layoutParams.screenBrightness = this.progress/100.0f
        fragment.activity!!.window.setAttributes(layoutParams)
        Application.instance.appData.readerSettings!!.brightness = this.progress/100.0f
        Application.instance.appData.readerSettings!!.hasSetBrightness = true

        seekBar.startAnimation(AnimationUtils.loadAnimation(fragment.context, R.anim.fade_out))
        seekBar.setVisibility(View.GONE)
        // Keeps the fragment's flag in step with the now-hidden bar.
        fragment.isSeekBarVisible = false
    }

    override fun onProgressChanged(seekBar: SeekBar, progressValue: Int, fromUser: Boolean) {
        this.progress = progressValue
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {

    }
}
