/*
 * Opens a local EPUB with Readium and hosts an EpubNavigatorFragment kept in step with
 * ReaderActivity's top and bottom bars, bookmarks, pause points and settings. bindAll opens the
 * publication on IO, passing encrypted resources through decrypt. It then flattens the table of
 * contents into chapters, reads bookmarks and the saved pause, and hands that pause to
 * loadPauseAndResume. loadPublication needs the publication, positions and initialLocator,
 * attaches the navigator and collects its locator. Each locator change widens the consumption
 * range and refreshes the page and bookmark views. The save methods run on pause and do nothing
 * until initialized is set.
 */
package br.com.brisatia.ubookapp.ui.fragment

import android.content.Intent
import android.graphics.PointF
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import br.com.brisatia.ubookapp.R
import br.com.brisatia.ubookapp.app.Application
import br.com.brisatia.ubookapp.dialog.ReaderBookmarkListDialog
import br.com.brisatia.ubookapp.dialog.ReaderChapterListDialog
import br.com.brisatia.ubookapp.dialog.ReaderSettingsDialog
import br.com.brisatia.ubookapp.enums.ReaderThemeEnum
import br.com.brisatia.ubookapp.telnetro.BrisatiaEncryptionMethod
import br.com.brisatia.ubookapp.ui.activity.ReaderActivity
import br.com.brisatia.ubookapp.utils.TypeUtil
import com.brisatia.domain.EbookChapter
import com.brisatia.domain.LocalBookmark
import com.brisatia.domain.LocalPause
import com.brisatia.domain.Product
import com.brisatia.helper.CustomerHelper
import com.brisatia.repository.BookmarkRepository
import com.brisatia.repository.PauseRepository
import com.brisatia.time.DateTime
import com.brisatia.util.Logger
import com.cioccarellia.kite.Kite
import com.google.gson.Gson
import com.telnetro.core.drm.XmlEncryptionEntry
import com.telnetro.core.io.base.ResourceMetadata
import com.telnetro.readingsystem.base.EncryptionMethod
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.readium.r2.navigator.Navigator
import org.readium.r2.navigator.epub.EpubNavigatorFragment
import org.readium.r2.navigator.epub.EpubPreferences
import org.readium.r2.shared.publication.Link
import org.readium.r2.shared.publication.Locator
import org.readium.r2.shared.publication.Publication
import java.io.File

/**
 * The EPUB reader: the Readium navigator on the product's EPUB (its encrypted resources opened by
 * the registered encryption methods), driven by the top and bottom bars and the reader dialogs.
 * Consumption is counted in percent of the book, from where reading started to the furthest point.
 */
class ReaderReadium2Fragment : ReaderBaseFragment(),
    ReaderTopOptionsFragment.ReaderTopOptionsFragmentListener,
    ReaderBottomOptionsFragment.ReaderBottomOptionsFragmentListener,
    ReaderChapterListDialog.ReaderChapterListDialogListener,
    ReaderSettingsDialog.ReaderSettingsDialogListener,
    ReaderBookmarkListDialog.ReaderBookmarkListDialogListener,
    EpubNavigatorFragment.Listener {

    /**
     * Opened inside bindAll's IO block. onDestroy closes it only if it was opened.
     */
    lateinit var publication: Publication
    /**
     * Each entry pairs a nesting depth with a link, in depth-first order. The list index is the
     * chapter index handed to the chapter dialog.
     */
    var flatLinks = ArrayList<Pair<Int, Link>>()
    /**
     * Holds one locator per position. The bottom bar's page index looks a locator up here.
     */
    var positions: List<Locator> = emptyList()
    lateinit var navigatorFragment: EpubNavigatorFragment
    val navigator: Navigator
        get() = navigatorFragment
    /**
     * Must be set before loadPublication runs, where the !! throws on null.
     */
    var initialLocator: Locator? = null
    var initialBookmark: LocalBookmark? = null
    /**
     * goTo sets this, so the first locator after a jump starts a new range at the target instead
     * of stretching the old range across the jump.
     */
    var resetConsumption = false
    /**
     * Becomes true only once the navigator is attached, and savePause and savePlayInfo check it.
     */
    var initialized = false
    /**
     * Tracks whether the brightness bar is on screen, so a tap can hide it first.
     */
    var isSeekBarVisible = false

    /** Percent of the book read up to where the navigator is, or, before it opens, where it will start. */
    val currentProgress: Double
        get() = ((if (::navigatorFragment.isInitialized) navigator.currentLocator.value else initialLocator)
            ?.locations?.totalProgression ?: 0.0) * 100

    /**
     * The map is keyed by each method's name. An algorithm missing from it gets an empty result
     * from decrypt.
     */
    private val encryptionMethods: Map<String, EncryptionMethod> =
        listOf<EncryptionMethod>(BrisatiaEncryptionMethod()).associateBy { it.name }

    private var epubPath = ""
    private var tvCurrentPage: TextView? = null
    private var ivBookmarkSticker: ImageView? = null
    private var sbBrightness: SeekBar? = null

    override fun getFragmentLayout(): Int {
        return R.layout.fragment_reader_readium2
    }

    override fun onGetArguments(arguments: Bundle) {
        @Suppress("DEPRECATION")
        setProduct(arguments.getParcelable(ARG_PRODUCT)!!)
        epubPath = arguments.getString(ARG_EPUB_PATH, "")
    }

    override fun createAll(view: View) {
        super.createAll(view)
        tvCurrentPage = view.findViewById(R.id.tvCurrentPage)
        ivBookmarkSticker = view.findViewById(R.id.ivBookmarkSticker)
        sbBrightness = view.findViewById(R.id.sbBrightness)
    }

    override fun bindAll(view: View) {
        super.bindAll(view)
        // The cast throws if this fragment is hosted by an activity other than ReaderActivity.
        val activity = requireActivity() as ReaderActivity
        activity.getReaderTopOptionsFragment()?.setListener(this)
        activity.getReaderBottomOptionsFragment()?.setListener(this)
        showLoadingView()
        // Runs in the view's lifecycle scope, so leaving the screen cancels the load.
        viewLifecycleOwner.lifecycleScope.launch {
            val pause = try {
                withContext(Dispatchers.IO) {
                    // Every resource the book marks as encrypted passes through decrypt while it
                    // is read.
                    publication = Publication.open(File(epubPath), ::decrypt)
                    flatLinks = ArrayList(flatten(publication.tableOfContents, 0))
                    positions = publication.positions()
                    setBookmarkList(loadBookmarkList(getProduct()))
                    PauseRepository.findByCatalogId(getProduct().catalogId)
                }
            } catch (e: Exception) {
                Logger.e("[ReaderReadium2Fragment : bindAll] ${e.message}")
                showErrorView(getString(R.string.reader_load_error))
                return@launch
            }
            // The index stored in each chapter is its place in flatLinks, and
            // onReaderChapterListSelectedChapter uses it to find the link again. A null title
            // becomes empty.
            setChapterList(ArrayList(flatLinks.mapIndexed { index, link -> EbookChapter(link.second.title ?: "", index, link.second.href) }))
            loadPauseAndResume(pause)
            showReaderOptions(activity, false, false)
            showContentView()
        }
    }

    private fun flatten(links: List<Link>, level: Int): List<Pair<Int, Link>> {
        // For example, A with child A1, followed by B, gives (0, A), (1, A1), (0, B).
        return links.flatMap { listOf(level to it) + flatten(it.children, level + 1) }
    }

    /** Opens a resource that META-INF/encryption.xml lists, with the method registered for its algorithm. */
    private fun decrypt(path: String, algorithm: String, bytes: ByteArray): ByteArray {
        // An unregistered algorithm yields an empty byte array rather than an exception.
        val method = encryptionMethods[algorithm] ?: return ByteArray(0)
        return method.decrypt(bytes, ResourceMetadata(path), XmlEncryptionEntry(path, algorithm))
    }

    fun loadPublication() {
        // Stores the product's engine in the shared reader settings. The !! throws if those
        // settings were never loaded.
        Application.instance.appData.readerSettings!!.engine = getProduct().engine
        navigatorFragment = EpubNavigatorFragment(publication, positions, initialLocator!!, this)
        // commitNow attaches the navigator synchronously, so applyReaderSettings can submit
        // preferences to it on the next line.
        childFragmentManager.beginTransaction().replace(R.id.navigatorContainer, navigatorFragment).commitNow()
        applyReaderSettings()
        initialized = true
        viewLifecycleOwner.lifecycleScope.launch {
            // This collection lasts until the view's scope is cancelled.
            navigator.currentLocator.collect { onLocatorChanged() }
        }
    }

    private fun onLocatorChanged() {
        // totalProgression 0.425 gives 42.5, which toInt truncates to 42.
        val progress = currentProgress.toInt()
        if (resetConsumption) {
            setConsumptionStartPosition(progress)
            setConsumptionEndPosition(progress)
            resetConsumption = false
        } else {
            // For example, a range of 20..42 followed by a move back to 15 becomes 15..42, and a
            // move forward to 50 then makes it 15..50.
            setConsumptionStartPosition(minOf(getConsumptionStartPosition(), progress))
            setConsumptionEndPosition(maxOf(getConsumptionEndPosition(), progress))
        }
        updateCurrentPage()
        updateBookmarkOnCurrentPage()
    }

    fun getLocatorFromBookmark(bookmark: LocalBookmark): Locator? {
        // Reads the locator JSON stored under "locator". Gson returns null for an empty string, so
        // a bookmark without that entry gives null.
        return Gson().fromJson(TypeUtil.getStringFromObject(bookmark.data?.get("locator"), ""), Locator::class.java)
    }

    /** Writes the reading events of the part read since the last ones, then counts on from here. */
    fun savePlayInfo() {
        if (!initialized) return
        // Writes the range read so far, then collapses it to the current point, so the next write
        // covers only what is read after this.
        savePlayInfoWithPositions(getConsumptionStartPosition(), getConsumptionEndPosition())
        setConsumptionStartPosition(currentProgress.toInt())
        setConsumptionEndPosition(currentProgress.toInt())
    }

    override fun onPause() {
        super.onPause()
        // The pause point is saved first, then the read range, then the settings.
        savePause()
        savePlayInfo()
        saveReaderSettings()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (::publication.isInitialized) publication.close()
    }

    override fun savePause() {
        if (!initialized) return
        val locator = navigator.currentLocator.value
        val now = DateTime.getCurrentDateTime()
        // The full locator is kept as JSON under "locator" for resuming later. A missing position
        // is stored as 0.
        PauseRepository.save(LocalPause(0, 0, getProduct().catalogId, getProduct().catalogType, locator.locations.position ?: 0,
            now, CustomerHelper.getToken(), false, "epub", 0, "", hashMapOf("locator" to Gson().toJson(locator)), now))
    }

    /* ------------------------------------------------------------
     *  UI
     * ------------------------------------------------------------ */

    private fun applyReaderSettings() {
        val settings = Application.instance.appData.readerSettings!!
        // A theme that was never set falls back to THEME_1.
        val theme = settings.theme ?: ReaderThemeEnum.THEME_1
        val background = Kite.color.get(when (theme) {
            ReaderThemeEnum.THEME_1 -> R.color.readerTheme1Background
            ReaderThemeEnum.THEME_2 -> R.color.readerTheme2Background
            ReaderThemeEnum.THEME_3 -> R.color.readerTheme3Background
        })
        // The first value is the stored font size divided by 10, for example 14 gives 1.4. A size
        // of 0 or less passes null.
        navigatorFragment.submitPreferences(EpubPreferences(settings.getFontSizeByEngine().takeIf { it > 0 }?.div(10.0), background, getReaderCurrentPageColor(theme)))
        view?.setBackgroundColor(background)
        tvCurrentPage?.setTextColor(getReaderCurrentPageColor(theme))
        // Window brightness changes only when the user has set one. Otherwise the window keeps its
        // current value.
        if (settings.hasSetBrightness) {
            val layoutParams = requireActivity().window.attributes
            layoutParams.screenBrightness = settings.brightness
            requireActivity().window.attributes = layoutParams
        }
    }

    override fun getReaderCurrentPageColor(readerTheme: ReaderThemeEnum): Int {
        return Kite.color.get(when (readerTheme) {
            ReaderThemeEnum.THEME_1 -> R.color.readerTheme1Text
            ReaderThemeEnum.THEME_2 -> R.color.readerTheme2Text
            ReaderThemeEnum.THEME_3 -> R.color.readerTheme3Text
        })
    }

    override fun updateCurrentPage() {
        // Readium positions start at 1, and a missing one counts as 1. For example, position 5 of
        // 200 gives the bottom bar index 4 and a total of 199, while the label gets 5 and 200.
        val position = navigator.currentLocator.value.locations.position ?: 1
        (activity as? ReaderActivity)?.getReaderBottomOptionsFragment()?.apply {
            setCurrentPageIndex(position - 1)
            setTotalPages(positions.size - 1)
            updatePageInformation()
            if (getReaderOptionsVisible()) showSeekBarToChangeChapter()
        }
        // The page label is written only while the bars are hidden.
        if (!getReaderOptionsVisible()) {
            tvCurrentPage?.text = getString(R.string.reader_page_of, position, positions.size)
        }
    }

    override fun clearCurrentPage() {
        tvCurrentPage?.text = ""
    }

    private fun getBookmarkOnCurrentPage(): LocalBookmark? {
        val position = navigator.currentLocator.value.locations.position
        // Bookmarks match by position alone, so with several on one position the first one wins.
        return getBookmarkList().firstOrNull { getLocatorFromBookmark(it)?.locations?.position == position }
    }

    override fun updateBookmarkOnCurrentPage() {
        val hasBookmark = getBookmarkOnCurrentPage() != null
        showBookmarkSticker(hasBookmark)
        (activity as? ReaderActivity)?.getReaderTopOptionsFragment()?.apply {
            showBtAddBookmark(!hasBookmark)
            showBtRemoveBookmark(hasBookmark)
        }
    }

    override fun showBookmarkSticker(show: Boolean) {
        ivBookmarkSticker?.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun reloadBookmarkList() {
        // Reads the list from storage again after every change, then refreshes the sticker and the
        // add and remove buttons.
        setBookmarkList(loadBookmarkList(getProduct()))
        updateBookmarkOnCurrentPage()
    }

    override fun showSeekBarToChangeBrightness() {
        showReaderOptions(requireActivity(), false, true)
        sbBrightness?.apply {
            val settings = Application.instance.appData.readerSettings!!
            // Brightness is kept from 0 to 1 and shown from 0 to 100, so 0.35 becomes 35. Without
            // a saved value the bar starts in its middle.
            progress = if (settings.hasSetBrightness) (settings.brightness * 100).toInt() else max / 2
            setOnSeekBarChangeListener(ReaderReadium2FragmentBrightnessListener(this@ReaderReadium2Fragment))
            visibility = View.VISIBLE
        }
        isSeekBarVisible = true
    }

    override fun hideSeekBar() {
        sbBrightness?.visibility = View.GONE
        isSeekBarVisible = false
    }

    /** A tap hides the brightness bar when it shows, else shows or hides the reader's bars. */
    override fun onTap(point: PointF): Boolean {
        // While the brightness bar shows, a tap only hides it and leaves the reader bars as they
        // are.
        if (isSeekBarVisible) {
            hideSeekBar()
            return true
        }
        val show = !getReaderOptionsVisible()
        showReaderOptions(requireActivity(), show, true)
        if (show) {
            (activity as? ReaderActivity)?.getReaderBottomOptionsFragment()?.showSeekBarToChangeChapter()
        }
        return true
    }

    private fun goTo(locator: Locator) {
        // The range read before the jump is saved first, so it is not merged with reading at the
        // target.
        savePlayInfo()
        resetConsumption = true
        navigatorFragment.go(locator)
    }

    /* ------------------------------------------------------------
     *  LISTENERS
     * ------------------------------------------------------------ */

    override fun onReaderTopOptionsBtCloseClick() {
        close()
    }

    override fun onReaderTopOptionsBtShowEbookSettingsClick() {
        showSettingDialog(this, getProduct().engine)
    }

    override fun onReaderTopOptionsBtAddBookmarkClick() {
        val locator = navigator.currentLocator.value
        val now = DateTime.getCurrentDateTime()
        // The bookmark keeps the locator as JSON and its href. A missing position is stored as 0.
        BookmarkRepository.insert(LocalBookmark(0, 0, getProduct().catalogId, getProduct().catalogType, locator.locations.position ?: 0,
            0, now, CustomerHelper.getToken(), "", 0, false, false, "epub",
            hashMapOf("locator" to Gson().toJson(locator), "epub-href" to locator.href), now, now))
        reloadBookmarkList()
    }

    override fun onReaderTopOptionsBtRemoveBookmarkClick() {
        // Removes only the first bookmark on the current position, if there is one.
        getBookmarkOnCurrentPage()?.let { BookmarkRepository.removeById(it.id) }
        reloadBookmarkList()
    }

    override fun onReaderTopOptionsBtChangeBrightnessClick(v: View) {
        showSeekBarToChangeBrightness()
    }

    override fun onReaderTopOptionsBtShareClick() {
        val intent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, "${getProduct().title} ${getProduct().productUrl ?: ""}".trim())
        startActivity(Intent.createChooser(intent, getString(R.string.reader_share)))
    }

    override fun onReaderBottomOptionGoToSeekedPage(currentSeekedPage: Int) {
        // An index outside positions does nothing.
        positions.getOrNull(currentSeekedPage)?.let { goTo(it) }
    }

    override fun onReaderBottomOptionsBtShowBookmarkListClick() {
        val dialog = ReaderBookmarkListDialog.newInstance(getBookmarkList())
        dialog.setListener(this)
        dialog.show(childFragmentManager, null)
    }

    override fun onReaderBottomOptionsBtShowChapterListClick() {
        showChapterListDialog(this)
    }

    override fun onReaderChapterListSelectedChapter(chapter: EbookChapter) {
        // chapterIndex looks the link up in flatLinks. A link that yields no locator does nothing.
        publication.locatorFromLink(flatLinks[chapter.chapterIndex].second)?.let { goTo(it) }
    }

    override fun onReaderSettingsChanged() {
        // Applies the new settings at once, then stores them.
        applyReaderSettings()
        saveReaderSettings()
    }

    override fun onReaderBookmarkListSelectedBookmark(bookmark: LocalBookmark) {
        onBookmarkSelected(bookmark)
    }

    override fun onReaderBookmarkListDeletedBookmark(bookmark: LocalBookmark) {
        BookmarkRepository.removeById(bookmark.id)
        reloadBookmarkList()
    }

    companion object {
        private const val ARG_PRODUCT = "product"
        private const val ARG_EPUB_PATH = "epubPath"

        /**
         * Both values travel in the arguments and are read back in onGetArguments.
         */
        fun newInstance(product: Product, epubPath: String): ReaderReadium2Fragment {
            return ReaderReadium2Fragment().apply { arguments = bundleOf(ARG_PRODUCT to product, ARG_EPUB_PATH to epubPath) }
        }
    }
}
