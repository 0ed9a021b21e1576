/*
 * Base for reader screens. It holds the shared reading state (product, chapters, bookmarks,
 * download, consumption positions, list id and preview flag) behind accessors, and offers empty
 * hooks that subclasses override for page display, bookmarks and brightness. showReaderOptions
 * slides the top and bottom option panels owned by ReaderActivity in or out, then calls the
 * clearCurrentPage or updateCurrentPage hook so the subclass can react to the panel state. The
 * chapter list and settings dialogs open as child fragments with a listener supplied by the
 * caller. Reader settings are saved as JSON on the IO dispatcher. setProduct must run before
 * anything reads product.
 */
package br.com.brisatia.ubookapp.ui.fragment

import android.content.Context

import br.com.brisatia.ubookapp.R
import br.com.brisatia.ubookapp.app.Application
import br.com.brisatia.ubookapp.dialog.ReaderChapterListDialog
import br.com.brisatia.ubookapp.dialog.ReaderSettingsDialog
import br.com.brisatia.ubookapp.enums.ReaderThemeEnum
import br.com.brisatia.ubookapp.ui.activity.ReaderActivity

import com.cioccarellia.kite.Kite
import com.brisatia.domain.Download
import com.brisatia.domain.EbookChapter
import com.brisatia.domain.LocalBookmark
import com.brisatia.domain.Product
import com.brisatia.helper.SharedDataHelper
import com.brisatia.repository.BookmarkRepository
import com.google.gson.Gson

import java.util.ArrayList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class ReaderBaseFragment : BaseFragment() {

    /**
     * Set by showReaderOptions only when ReaderActivity supplies an options fragment, so it can
     * lag behind the panels if neither fragment exists.
     */
    private var readerOptionsVisible: Boolean = false

    /**
     * Declared lateinit, so reading it before setProduct throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var product: Product
    private var chapterList = ArrayList<EbookChapter>()
    private var bookmarkList = ArrayList<LocalBookmark>()
    private var download: Download? = null

    private var consumptionStartPosition = 0
    private var consumptionEndPosition = 0
    /**
     * Stays at 100 until a subclass calls setConsumptionTotalSize.
     */
    private var consumptionTotalSize = 100

    private var listId: Long = 0L
    internal var previewMode: Boolean = false

    /* ------------------------------------------------------------
     *  LIFECYCLE
     * ------------------------------------------------------------ */

    override fun getScreenNameForAnalytics(): String? {
        return "Reader"
    }

    override fun getScreenTypeForAnalytics(): String? {
        return "reader"
    }

    /**
     * Empty hook, like the other open no-op methods below. Subclasses supply the behaviour, and
     * the base calls only clearCurrentPage and updateCurrentPage itself.
     */
    protected open fun savePause() {

    }

    /* ------------------------------------------------------------
    *  SETUP
    * ------------------------------------------------------------*/

    // ------------------------------

    protected open fun showSeekBarToChangeBrightness() {

    }

    protected open fun hideSeekBar() {

    }

    // ------------------------------

    protected open fun showBookmarkSticker(show: Boolean) {

    }

    // ------------------------------

    internal open fun updateBookmarkOnCurrentPage() {

    }

    // ------------------------------

    protected open fun updateCurrentPage() {

    }

    // ------------------------------

    protected open fun clearCurrentPage() {

    }

    // ------------------------------

    protected open fun getReaderCurrentPageColor(readerTheme: ReaderThemeEnum): Int {
        // The default returns 0 for every theme, so subclasses must override it to get a real
        // colour.
        return 0
    }

    protected open fun loadBookmarkList(product: Product): ArrayList<LocalBookmark> {
        // Returns a new list and does not assign bookmarkList, so the caller stores the result
        // through setBookmarkList.
        return BookmarkRepository.findAllByCatalogIdOrderByBookmarkedAt(product.catalogId, false)
    }

    /* ------------------------------------------------------------
     *  SAVES
     * ------------------------------------------------------------ */

    protected fun saveReaderSettings() {
        // Serializes the settings shared through Application and writes them off the main thread.
        // The call is fire-and-forget, so nothing waits for the write to finish.
        launch(Dispatchers.IO) {
            SharedDataHelper.setReaderSettings(Gson().toJson(Application.instance.appData.readerSettings))
        }
    }

    /* ------------------------------------------------------------
     *  UI
     * ------------------------------------------------------------*/

    protected open fun getReaderOptionsTopHeight(): Float {
        // Used as a negative Y offset that pushes the top panel above the screen when it is
        // hidden.
        return Kite.dimension.get(R.dimen.reader_options_top_fragment_height)
    }

    protected open fun getReaderOptionsBottomHeight(): Float {
        return Kite.dimension.get(R.dimen.reader_options_bottom_fragment_height)
    }

    fun showChapterListDialog(listener: ReaderChapterListDialog.ReaderChapterListDialogListener) {
        // Hands the dialog the live chapterList instance, not a copy.
        val dialog = ReaderChapterListDialog.newInstance(getChapterList())
        dialog.setListener(listener)
        dialog.show(childFragmentManager, null)
    }

    fun showReaderOptions(context: Context, show: Boolean, animated: Boolean) {

        // Only ReaderActivity hosts the option panels. With any other context the call does
        // nothing and readerOptionsVisible is left unchanged.
        if (context is ReaderActivity) {
            context.getReaderTopOptionsFragment()?.let { topOptions ->

                if (show) {
                    topOptions.view?.apply {
                        if (animated) {
                            // Showing puts the panel at Y 0. Hiding moves it up by its own height:
                            // with a 56 px height, Y becomes -56, just off the top edge.
                            animate().y(0F)
                        } else {
                            setY(0F)
                        }
                    }
                } else {
                    topOptions.view?.apply {
                        if (animated) {
                            animate().y(-getReaderOptionsTopHeight())
                        } else {
                            setY(-getReaderOptionsTopHeight())
                        }
                    }
                }

                readerOptionsVisible = show
            }

            context.getReaderBottomOptionsFragment()?.let { options ->

                options.showChapterListButton(true)

                // The bottom panel mirrors the top one but moves down by its height. The page
                // hooks sit inside view?.apply, so they run only when the panel has a view.
                if (show) {
                    options.view?.apply {
                        if (animated) {
                            animate().y(0F)
                        } else {
                            setY(0F)
                        }
                        clearCurrentPage()
                    }
                } else {
                    options.view?.apply {
                        if (animated) {
                            animate().y(getReaderOptionsBottomHeight())
                        } else {
                            setY(getReaderOptionsBottomHeight())
                        }
                        updateCurrentPage()
                    }
                }

                // Written again here, so the flag still follows show when only the bottom panel
                // exists.
                readerOptionsVisible = show
            }
        }
    }

    protected open fun close() {
        // Does nothing if the fragment is no longer attached to an activity.
        activity?.finish()
    }

    /* ------------------------------------------------------------
     *  SETTINGS DIALOG
     * ------------------------------------------------------------*/

    protected open fun showSettingDialog(listener: ReaderSettingsDialog.ReaderSettingsDialogListener, productEngineEnum: String?) {
        val dialog = ReaderSettingsDialog.newInstance(productEngineEnum)
        dialog.setListener(listener)
        dialog.show(childFragmentManager, "")
    }

    /* ------------------------------------------------------------
     *  GETTERS/SETTERS
     * ------------------------------------------------------------ */

    protected fun getReaderOptionsVisible(): Boolean {
        return readerOptionsVisible
    }

    protected fun setReaderOptionsVisible(readerOptionsVisible: Boolean) {
        this.readerOptionsVisible = readerOptionsVisible
    }

    // ----------------------

    protected fun getProduct(): Product {
        return product
    }

    protected fun setProduct(product: Product) {
        this.product = product
    }

    // ----------------------

    protected fun getChapterList(): ArrayList<EbookChapter> {
        return chapterList
    }

    protected fun setChapterList(chapterList: ArrayList<EbookChapter>) {
        this.chapterList = chapterList
    }

    // ----------------------

    protected fun getBookmarkList(): ArrayList<LocalBookmark> {
        return bookmarkList
    }

    protected fun setBookmarkList(bookmarkList: ArrayList<LocalBookmark>) {
        this.bookmarkList = bookmarkList
    }

    // ----------------------

    protected fun getConsumptionStartPosition(): Int {
        return consumptionStartPosition
    }

    /**
     * The start and end setters are internal, so other classes in the module can set them, while
     * the total-size setter stays protected.
     */
    internal fun setConsumptionStartPosition(consumptionStartPosition: Int) {
        this.consumptionStartPosition = consumptionStartPosition
    }

    protected fun getConsumptionEndPosition(): Int {
        return consumptionEndPosition
    }

    internal fun setConsumptionEndPosition(consumptionEndPosition: Int) {
        this.consumptionEndPosition = consumptionEndPosition
    }

    internal fun getConsumptionTotalSize(): Int {
        return consumptionTotalSize
    }

    protected fun setConsumptionTotalSize(consumptionTotalSize: Int) {
        this.consumptionTotalSize = consumptionTotalSize
    }

    protected fun getListId(): Long {
        return listId
    }

    protected fun setListId(listId: Long) {
        this.listId = listId
    }

    // ----------------------

    protected fun getDownload(): Download? {
        return download
    }

    protected fun setDownload(download: Download?) {
        this.download = download
    }

    // ----------------------

    protected fun getPreviewMode(): Boolean {
        return previewMode
    }

    protected fun setPreviewMode(previewMode: Boolean) {
        this.previewMode = previewMode
    }
}
