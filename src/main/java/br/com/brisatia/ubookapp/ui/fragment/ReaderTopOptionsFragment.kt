/*
 * Shows the reader's top toolbar and passes each button tap to a listener set by the host.
 * createAll finds the buttons in the inflated layout and hides share when sharing is not allowed.
 * bindAll then attaches the click handlers. The show and hide methods let the host switch the
 * bookmark and settings buttons. Taps before setListener, or after it is set to null, do nothing,
 * because every handler calls the listener with a safe call.
 */
package br.com.brisatia.ubookapp.ui.fragment

import android.view.View
import android.widget.ImageButton
import br.com.brisatia.ubookapp.R
import br.com.brisatia.ubookapp.utils.EnvironmentUtil

class ReaderTopOptionsFragment : BaseFragment() {
    /**
     * Read when a tap happens, not when bindAll runs, so setListener may come before or after
     * binding.
     */
    private var listener: ReaderTopOptionsFragmentListener? = null
    /**
     * Null until createAll finds them; every method checks for null before using a button.
     */
    private var btClose: ImageButton? = null
    private var btShowReaderSettings: ImageButton? = null
    private var btShare: ImageButton? = null
    private var btAddBookmark: ImageButton? = null
    private var btRemoveBookmark: ImageButton? = null
    private var btChangeBrightness: ImageButton? = null

    override fun createAll(view: View) {
        super.createAll(view)
        // The layout must hold each id as an ImageButton, because the cast does not accept a null
        // result.
        btClose = view.findViewById(R.id.btClose) as ImageButton
        btShowReaderSettings = view.findViewById(R.id.btShowReaderSettings) as ImageButton
        btShare = view.findViewById(R.id.btShare) as ImageButton
        btAddBookmark = view.findViewById(R.id.btAddBookmark) as ImageButton
        btRemoveBookmark = view.findViewById(R.id.btRemoveBookmark) as ImageButton
        btChangeBrightness = view.findViewById(R.id.btChangeBrightness) as ImageButton

        // Sharing is decided once, when the views are created; nothing here shows the button
        // again.
        if (!EnvironmentUtil.canShareContent()) {
            if (btShare != null) {
                btShare!!.visibility = View.GONE
            }
        }
    }

    /**
     * Depends on createAll having filled the button fields first; a field still null gets no
     * handler.
     */
    override fun bindAll(view: View) {
        super.bindAll(view)
        if (btClose != null) {
            btClose!!.setOnClickListener {listener?.onReaderTopOptionsBtCloseClick()}
        }
        if (btShowReaderSettings != null) {
            btShowReaderSettings!!.setOnClickListener { listener?.onReaderTopOptionsBtShowEbookSettingsClick() }
        }
        if (btAddBookmark != null) {
            btAddBookmark!!.setOnClickListener {listener?.onReaderTopOptionsBtAddBookmarkClick()}
        }
        if (btRemoveBookmark != null) {
            btRemoveBookmark!!.setOnClickListener {listener?.onReaderTopOptionsBtRemoveBookmarkClick()}
        }
        if (btChangeBrightness != null) {
            // This is the only callback that receives the tapped View.
            btChangeBrightness!!.setOnClickListener { listener?.onReaderTopOptionsBtChangeBrightnessClick(it) }
        }
        if (btShare != null) {
            btShare!!.setOnClickListener {listener?.onReaderTopOptionsBtShareClick()}
        }
    }

    override fun getFragmentLayout(): Int {
        return R.layout.fragment_reader_top_options
    }

    override fun getViewBackgroundColor(): Int {
        return R.color.readerOptionsBackground
    }

    fun setListener(listener: ReaderTopOptionsFragmentListener?) {
        this.listener = listener
    }

    /**
     * Implemented by the host to react to the six toolbar buttons.
     */
    interface ReaderTopOptionsFragmentListener {
        fun onReaderTopOptionsBtCloseClick()
        fun onReaderTopOptionsBtShowEbookSettingsClick()
        fun onReaderTopOptionsBtAddBookmarkClick()
        fun onReaderTopOptionsBtRemoveBookmarkClick()
        fun onReaderTopOptionsBtChangeBrightnessClick(v: View)
        fun onReaderTopOptionsBtShareClick()

    }

    /**
     * GONE removes the button from the layout. Add and remove are switched separately, so the host
     * decides which one shows.
     */
    fun showBtAddBookmark(show: Boolean) {
        if (show) {
            if (btAddBookmark != null) {
                btAddBookmark!!.visibility = View.VISIBLE
            }
        } else {
            if (btAddBookmark != null) {
                btAddBookmark!!.visibility = View.GONE
            }
        }
    }

    fun showBtRemoveBookmark(show: Boolean) {
        if (show) {
            if (btRemoveBookmark != null) {
                btRemoveBookmark!!.visibility = View.VISIBLE
            }
        } else {
            if (btRemoveBookmark != null) {
                btRemoveBookmark!!.visibility = View.GONE
            }
        }
    }

    /**
     * No method here makes the settings button visible again.
     */
    fun hideBtShowReaderSettings() {
        if (btShowReaderSettings != null) {
            btShowReaderSettings!!.visibility = View.GONE
        }
    }

    companion object {
        /**
         * Plain construction; no arguments are passed in.
         */
        fun newInstance(): ReaderTopOptionsFragment {
            return ReaderTopOptionsFragment()
        }
    }
}
