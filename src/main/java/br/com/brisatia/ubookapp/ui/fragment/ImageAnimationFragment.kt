/*
 * Drives a collapsing header that has a cover image. As the AppBarLayout scrolls, it fades the
 * cover and switches between a shadow layer and a realtime blur layer. Subclasses assign the view
 * fields, and appBarLayout must be set before super.onViewCreated or no offset listener is
 * attached. setupToolbarTouch should run before the bar reports a zero offset, or a null touch
 * listener gets attached. While the bar is expanded, that touch listener follows drag direction,
 * resets the scroll view on downward drags and detaches itself on an upward drag.
 */
package br.com.brisatia.ubookapp.ui.fragment

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView

import br.com.brisatia.ubookapp.utils.SizeViewUtil
import br.com.brisatia.ubookapp.utils.UtilKotlin

import com.github.mmin18.widget.RealtimeBlurView
import com.google.android.material.appbar.AppBarLayout
import com.brisatia.util.Logger

open class ImageAnimationFragment : BackStackFragment() {

    var tvTitle: TextView? = null
    var title: String? = ""


    var realtimeBlurView: RealtimeBlurView? = null
    var shadowEffectLayout: RelativeLayout? = null
    var imProductCover: ImageView? = null

    var measuredHeightImage = 0f

    var appBarLayout: AppBarLayout? = null
    var coordinatorLayout: CoordinatorLayout? = null


    var densityDpiScreen = 0f

    val constPercent = 0.7
    private val constPercentImage = 1.5
    var heightScreenImage: Int = 0
    var widthScreenImage = 0
    var heightScreenPercent = 0.0


    override fun onCreate(savedInstanceState: Bundle?) {
        // Measured in dp; for example, a screen 800 dp high gives 560.0.
        heightScreenPercent = resources.configuration.screenHeightDp * constPercent
        widthScreenImage = resources.configuration.screenWidthDp
        // The image height is 1.5 times the screen width, so a 360 dp wide screen gives 540.
        heightScreenImage = (resources.configuration.screenWidthDp * constPercentImage).toInt()
        super.onCreate(savedInstanceState)
    }


    var start = 0F
    var startTranslationY = 0F
    var nestedScrollView: NestedScrollView? = null
    private var goingUp = false


    /**
     * This is an offset in pixels. Past it the blur is shown before the bar has fully collapsed.
     */
    var startBlur = 1300

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // verticalOffset is 0 when the bar is fully expanded and grows more negative as it
        // collapses. A magnitude equal to totalScrollRange means the bar is fully collapsed.
        appBarLayout?.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (Math.abs(verticalOffset) >= appBarLayout.totalScrollRange) {
                Logger.d("[ImageAnimationFragment : addOnOffsetChangedListener] onOffsetChanged")
                changeToolbar()
                // Inside this branch the offset is 0 only when totalScrollRange is 0.
                if (verticalOffset == 0)
                    tvTitle?.text = ""
            } else {
                if (verticalOffset < 0) {

                    Logger.d("[ImageAnimationFragment : addOnOffsetChangedListener] verticalOffset < 0")
                    tvTitle?.text = ""
                    // These `!!` calls throw if a subclass has not assigned the blur and shadow
                    // views before the bar scrolls.
                    realtimeBlurView!!.visibility = View.INVISIBLE
                    shadowEffectLayout!!.visibility = View.VISIBLE

                    // The fade gets a positive distance, so an offset of -200 passes 200.
                    imProductCover?.alpha = UtilKotlin.putAlphaImage(verticalOffset * -1)

                    // For example, an offset of -1400 exceeds 1300 and shows the blur early.
                    if (verticalOffset * -1 > startBlur) {

                        changeToolbar()
                    }

                } else {
                    // This branch runs at offset 0, the fully expanded state. It reattaches the
                    // touch listener that an upward drag removed.
                    Logger.d("[ImageAnimationFragment : addOnOffsetChangedListener]")
                    realtimeBlurView!!.visibility = View.INVISIBLE
                    shadowEffectLayout!!.visibility = View.VISIBLE
                    if (coordinatorLayout != null)
                        coordinatorLayout!!.setOnTouchListener(toolbarTouchListener)
                }
            }
        })

    }

    fun changeToolbar() {
        realtimeBlurView?.visibility = View.VISIBLE
        shadowEffectLayout?.visibility = View.INVISIBLE

    }

    var toolbarTouchListener: View.OnTouchListener? = null

    fun setupToolbarTouch() {

        // The listener returns true, so the coordinator consumes every touch it receives.
        toolbarTouchListener = View.OnTouchListener { v, event ->

            Logger.d("[ImageAnimationFragment : setupToolbarTouch] ACTION_DOWN" + event.toString() + ".action")

            val scrollView = nestedScrollView
            if (scrollView != null) {
                when (event.action) {

                    MotionEvent.ACTION_DOWN ->
                        start = event.y

                    MotionEvent.ACTION_UP -> {

                        // On release the new translation is stored. start is reset to 0, so the
                        // next move takes its anchor from its own first event.
                        startTranslationY = SizeViewUtil.putNewValueHeight(heightScreenPercent, measuredHeightImage, densityDpiScreen, startTranslationY, scrollView)
                        start = 0F

                    }

                    MotionEvent.ACTION_MOVE -> {

                        // A start of 0 stands for "no anchor yet".
                        if (start == 0F)
                            start = event.y
                        // A y equal to or below the anchor counts as not going up. A smaller y
                        // means the finger moved up, so the listener detaches from the coordinator
                        // and later touches pass through normally.
                        if (start <= event.y) {
                            goingUp = false
                        } else {
                            goingUp = true

                            if(coordinatorLayout != null)
                                coordinatorLayout!!.setOnTouchListener(null)

                        }

                        // The strict comparison skips moves that have not changed y.
                        if (!goingUp && start < event.y) {

                            Logger.d("[ImageAnimationFragment : putEventTouch] move")

                            // The view is always moved back to its resting position
                            val moveDistance = 0f

                            Logger.d("[ImageAnimationFragment : putEventTouch] moveDistance <= 0")
                            SizeViewUtil.changePosition(moveDistance, scrollView)
                            Logger.d("[ImageAnimationFragment : putEventTouch] Move distance: $moveDistance")
                        }
                    }
                }

            }
            true
        }


    }


}
