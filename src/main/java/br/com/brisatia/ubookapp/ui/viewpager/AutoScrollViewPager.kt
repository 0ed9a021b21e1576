package br.com.brisatia.ubookapp.ui.viewpager

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.animation.Interpolator
import androidx.viewpager.widget.ViewPager
import br.com.brisatia.ubookapp.model.DurationScroller
import java.lang.ref.WeakReference

/**
 * This class is responsible for scrolling the viewPager automatically at a fixed interval
 */
class AutoScrollViewPager : ViewPager {
    private var handler: MyHandler? = null

    var slideBorderMode: Int = SLIDE_BORDER_MODE_NONE

    /**
     * Auto scroll time in milliseconds, default is [AutoScrollViewPager.DEFAULT_INTERVAL]
     *
     */
    var interval: Long = DEFAULT_INTERVAL.toLong()

    /**
     * Whether cycle scroll is enabled, default is true
     *
     */
    var isCycleScroll = true
        private set

    /**
     * Whether the jump from the last to the first item (or back) is animated, default is true
     *
     */
    var isBorderAnimationEnabled = true
        private set

    /**
     * Whether stop auto scroll when touching, default is true
     *
     */
    var stopWhenTouch = true

    /**
     * Auto scroll direction
     * [AutoScrollViewPager.LEFT] , [AutoScrollViewPager.RIGHT]
     */
    var direction = RIGHT
        get() = if (field == LEFT) LEFT else RIGHT

    private var autoScrollFactor = 1.0
    private var swipeScrollFactor = 1.0

    var isAutoScroll = false

    private var isStopByTouch = false

    /**
     * Scroller injected into [ViewPager]'s mScroller to control the scroll duration
     *
     */
    private var scroller: DurationScroller? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    private fun init() {
        handler = MyHandler(this)
        setViewPagerScroller()
    }

    fun startAutoScroll() {
        if (scroller != null) {
            isAutoScroll = true
            // If the scroller could not be injected, this does nothing. Example: interval 1500,
            // duration 400, autoScrollFactor 2.0, swipeScrollFactor 1.0 gives 1500 + 400 / 2.0 *
            // 1.0 = 1700 ms.
            val scrollOnceDuration = (interval + scroller!!.duration / autoScrollFactor * swipeScrollFactor).toLong()
            sendScrollMessage(scrollOnceDuration)
        }
    }

    fun startAutoScroll(delayTimeInMills: Int) {
        isAutoScroll = true
        sendScrollMessage(delayTimeInMills.toLong())
    }

    fun stopAutoScroll() {
        isAutoScroll = false
        if (handler != null) {
            handler!!.removeMessages(SCROLL_WHAT)
        }
    }

    private fun sendScrollMessage(delayTimeInMills: Long) {
        if (handler != null)
            // Dropping any pending message first keeps at most one scroll queued, so repeated
            // starts don't stack.
            handler!!.removeMessages(SCROLL_WHAT)
        if (handler != null)
            handler!!.sendEmptyMessageDelayed(SCROLL_WHAT, delayTimeInMills)
    }

    /**
     * Set ViewPager scroller to change animation duration when sliding automatically
     *
     */
    private fun setViewPagerScroller() {
        try {
            // Private ViewPager fields are reached by reflection. If either is missing, the error
            // is logged and scroller stays null. Auto scrolling then never moves the pager.
            val scrollerField = ViewPager::class.java.getDeclaredField("mScroller")
            scrollerField.isAccessible = true
            // sInterpolator is static, hence get(null).
            val interpolatorField = ViewPager::class.java.getDeclaredField("sInterpolator")
            interpolatorField.isAccessible = true
            scroller = DurationScroller(context,
                    interpolatorField.get(null) as Interpolator)
            scrollerField.set(this, scroller)
        } catch (e: IllegalAccessException) {
            Log.e(TAG, "setViewPagerScroller: ", e)
        } catch (e: NoSuchFieldException) {
            Log.e(TAG, "setViewPagerScroller: ", e)
        }

    }

    /**
     * Scroll only once
     *
     */
    fun scrollOnce() {
        val adapter = adapter
        var currentItem = currentItem
        var totalCount: Int = -100
        if (adapter != null) {
            totalCount = adapter.count
        }
        val nextItem: Int
        // With fewer than two pages there is nothing to scroll.
        if (adapter == null || totalCount <= 1) {
            return
        } else if (direction == LEFT) {
            nextItem = currentItem - 1
        } else {
            nextItem = currentItem + 1
        }
        // Past either end the pager wraps only when cycling is on. Otherwise it stays put while
        // messages keep arriving.
        if (nextItem < 0) {
            if (isCycleScroll) {
                setCurrentItem(totalCount - 1, isBorderAnimationEnabled)
            }
        } else if (nextItem == totalCount) {
            if (isCycleScroll) {
                setCurrentItem(0, isBorderAnimationEnabled)
            }
        } else {
            // Steps between inner pages always animate. Only the wrap-around jump follows
            // isBorderAnimationEnabled.
            setCurrentItem(nextItem, true)
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val action = ev.action
        if (stopWhenTouch) {
            when (action) {
                // A finger down pauses auto scrolling. Up, cancel or outside restarts it with the
                // full first delay, when that touch paused it.
                MotionEvent.ACTION_DOWN ->
                    if (isAutoScroll) {
                        isStopByTouch = true
                        stopAutoScroll()
                    }
                MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP, MotionEvent.ACTION_OUTSIDE ->
                    if (isStopByTouch) {
                        isStopByTouch = false
                        startAutoScroll()
                    }
            }
        }
        // The event is always passed on, so the user can still swipe.
        return super.dispatchTouchEvent(ev)
    }

    fun setBorderAnimation(isAnimationEnabled: Boolean) {
        isBorderAnimationEnabled = isAnimationEnabled
    }

    fun setCycle(isCycle: Boolean) {
        isCycleScroll = isCycle
    }

    /**
     * Set the factor applied to ViewPager's scroll duration while auto scrolling
     *
     * @param autoScrollFactor
     */
    fun setAutoScrollDurationFactor(autoScrollFactor: Double) {
        this.autoScrollFactor = autoScrollFactor
    }

    /**
     * Set the factor applied to ViewPager's scroll duration for the user's swipe
     *
     * @param swipeScrollFactor
     */
    fun setSwipeScrollDurationFactor(swipeScrollFactor: Double) {
        this.swipeScrollFactor = swipeScrollFactor
    }

    /**
     * Scrolls the pager once on each message and schedules the next one
     *
     */
    private class MyHandler internal constructor(autoScrollViewPager: AutoScrollViewPager) : Handler(Looper.getMainLooper()) {
        /**
         * A weak reference keeps queued messages from holding the pager alive. Once it is
         * collected, the loop stops.
         */
        private val autoScrollViewPager: WeakReference<AutoScrollViewPager>

        init {
            this.autoScrollViewPager = WeakReference(autoScrollViewPager)
        }

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                SCROLL_WHAT -> {
                    val pager = autoScrollViewPager.get()
                    if (pager != null && pager.scroller != null) {
                        // The programmatic scroll uses the auto factor. The swipe factor is
                        // restored afterwards so user swipes keep their own speed.
                        pager.scroller!!.setScrollDurationFactor(pager.autoScrollFactor)
                        pager.scrollOnce()
                        pager.scroller!!.setScrollDurationFactor(pager.swipeScrollFactor)
                        // The scroll duration is added to interval, so each pause starts roughly
                        // when the animation ends.
                        pager.sendScrollMessage(pager.interval + pager.scroller!!.duration)
                    }
                }
                else -> {
                }
            }
        }
    }


    companion object {

        private const val TAG = "AutoScrollViewPager"

        const val LEFT = 0
        const val RIGHT = 1

        /**
         * Default auto scroll time in milliseconds
         */
        const val DEFAULT_INTERVAL = 1500

        const val SLIDE_BORDER_MODE_NONE = 0
        const val SLIDE_BORDER_MODE_CYCLE = 1
        const val SLIDE_BORDER_MODE_TO_PARENT = 2

        /**
         * Any other message code is ignored by the handler.
         */
        const val SCROLL_WHAT = 0
    }
}
