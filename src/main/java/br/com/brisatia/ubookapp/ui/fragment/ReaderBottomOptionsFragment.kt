/*
 * Bottom control bar of the reader. It shows the current page number, buttons for the bookmark
 * list and chapter list, and a seek bar for jumping to a page, and it passes each user action to a
 * ReaderBottomOptionsFragmentListener. createAll looks up and tints the views, and bindAll
 * attaches the click handlers. setCurrentPageIndex and setTotalPages only store values; they take
 * effect on the next updatePageInformation or showSeekBarToChangeChapter call. The seek bar
 * reports the chosen position only when the user lets go.
 */
package br.com.brisatia.ubookapp.ui.fragment

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import android.widget.ImageButton
import android.widget.SeekBar
import android.widget.TextView

import br.com.brisatia.ubookapp.R

import com.cioccarellia.kite.Kite

class ReaderBottomOptionsFragment : BaseFragment() {

    private var tvPageInformation: TextView? = null
    private var btShowBookmarkList: ImageButton? = null
    private var btShowChapterList: ImageButton? = null
    private var sbChangeProgress: SeekBar? = null

    /**
     * Zero-based; updatePageInformation shows it as one-based.
     */
    private var currentPageIndex: Int = 0

    private var totalPages: Int = 0

    private var listener: ReaderBottomOptionsFragmentListener? = null

    override fun getFragmentLayout(): Int {
        return R.layout.fragment_reader_bottom_options
    }

    override fun getViewBackgroundColor(): Int {
        return R.color.readerOptionsBackground
    }

    override fun createAll(view: View) {
        super.createAll(view)

        tvPageInformation = view.findViewById(R.id.tvPageInformation)
        btShowBookmarkList = view.findViewById(R.id.btShowBookmarkList)
        btShowChapterList = view.findViewById(R.id.btShowChapterList)

        sbChangeProgress = view.findViewById(R.id.sbChangeProgress)

        // SRC_ATOP on the track and SRC_IN on the thumb paint both white while keeping each
        // drawable's own transparency, so their shapes survive.
        sbChangeProgress?.progressDrawable?.setColorFilter(
                PorterDuffColorFilter(
                        Kite.color.get(R.color.white),
                        PorterDuff.Mode.SRC_ATOP
                )
        )

        sbChangeProgress?.thumb?.setColorFilter(
                PorterDuffColorFilter(
                        Kite.color.get(R.color.white),
                        PorterDuff.Mode.SRC_IN
                )
        )

    }

    override fun bindAll(view: View) {
        super.bindAll(view)

        // The listener is read at click time, so setListener may run after bindAll; clicks made
        // before then do nothing.
        btShowBookmarkList?.setOnClickListener {
            listener?.onReaderBottomOptionsBtShowBookmarkListClick()
        }

        btShowChapterList?.setOnClickListener {
            listener?.onReaderBottomOptionsBtShowChapterListClick()
        }

    }

    fun updatePageInformation() {
        tvPageInformation?.apply {
            // For example, index 4 is shown as "5".
            text = (currentPageIndex + 1).toString()
        }
    }

    fun showSeekBarToChangeChapter() {

        sbChangeProgress?.apply {
            visibility = View.VISIBLE

            // max is set before progress so the progress is not clamped against an old max. The
            // range runs from 0 to totalPages inclusive.
            max = totalPages
            progress = currentPageIndex

            // Replaces any earlier seek listener each time the bar is shown.
            setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

                var progress: Int = 0

                override fun onProgressChanged(seekBar: SeekBar, progressValue: Int, fromUser: Boolean) {
                    progress = progressValue
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {

                }

                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    // Reports once on release rather than on every drag step, passing the raw
                    // progress value.
                    listener?.onReaderBottomOptionGoToSeekedPage(seekBar.progress)
                }
            })
        }
    }

    fun hideSeekBarToChangeChapter() {
        sbChangeProgress?.apply {
            visibility = View.GONE
        }
    }

    fun showChapterListButton(show: Boolean) {

        if (show) {
            btShowChapterList?.visibility = View.VISIBLE
        } else {
            btShowChapterList?.visibility = View.GONE
        }
    }

    fun disableChapterListButton() {
        // Visibility is left alone, so a later showChapterListButton(true), which
        // showReaderOptions calls, shows the button again but it stays unclickable and dimmed.
        btShowChapterList?.setOnClickListener(null)
        btShowChapterList?.alpha = 0.25F
    }

    /* ------------------------------------------------------------
     *  GETTERS/SETTERS
     * ------------------------------------------------------------ */

    fun setCurrentPageIndex(currentPageIndex: Int) {
        this.currentPageIndex = currentPageIndex
    }

    fun setListener(listener: ReaderBottomOptionsFragmentListener) {
        this.listener = listener
    }

    /**
     * Returns the stored value so a caller can use it in the same expression.
     */
    fun setTotalPages(totalPages: Int) : Int {
        this.totalPages = totalPages

        return this.totalPages
    }

    /* ------------------------------------------------------------
 *  LISTENER
 * ------------------------------------------------------------*/

    interface ReaderBottomOptionsFragmentListener {
        fun onReaderBottomOptionGoToSeekedPage(currentSeekedPage: Int)

        fun onReaderBottomOptionsBtShowBookmarkListClick()
        fun onReaderBottomOptionsBtShowChapterListClick()
    }

    /* ------------------------------------------------------------
     *  NEW INSTANCE
     * ------------------------------------------------------------ */

    companion object {

        fun newInstance(): ReaderBottomOptionsFragment {
            return ReaderBottomOptionsFragment()
        }
    }
}
