/*
 * Robolectric tests of the e-book reader, opened from the app's start against the BackendRule
 * server: the Home banner leads to product details, and the Read button starts ReaderActivity. The
 * helpers find the reader fragment, the page TextView inside the navigator container and the rows
 * of its dialogs. Each user action is followed by one second of main-looper time, so that
 * animations and posted work finish. The tests cover the bars, page and chapter moves, brightness,
 * bookmarks, and what is saved when the reader is closed and reopened. A last test calls the DRM
 * decryption directly.
 */
package br.com.brisatia.ubookapp.reader

import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import br.com.brisatia.ubookapp.R
import br.com.brisatia.ubookapp.app.Application
import br.com.brisatia.ubookapp.dialog.ReaderBookmarkListDialog
import br.com.brisatia.ubookapp.dialog.ReaderChapterListDialog
import br.com.brisatia.ubookapp.enums.ReaderThemeEnum
import br.com.brisatia.ubookapp.model.ReaderSettings
import br.com.brisatia.ubookapp.telnetro.BrisatiaEncryptionMethod
import br.com.brisatia.ubookapp.testutil.BackendRule
import br.com.brisatia.ubookapp.testutil.waitFor
import br.com.brisatia.ubookapp.ui.activity.MainActivity
import br.com.brisatia.ubookapp.ui.activity.ReaderActivity
import br.com.brisatia.ubookapp.ui.fragment.ReaderReadium2Fragment
import com.brisatia.repository.BookmarkRepository
import com.brisatia.repository.EventRepository
import com.telnetro.core.drm.XmlEncryptionEntry
import com.telnetro.core.io.base.ResourceMetadata
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ReaderTest {
    /**
     * The rule serves the catalogue and the DRM key for the book these tests open.
     */
    @get:Rule
    val backend = BackendRule()

    /* From the app's start: Home's second banner (the e-book with DRM) > product details > Read. */
    private fun open(): ActivityController<ReaderActivity> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The banner appears only after Home has loaded from the backend, so the test polls for
        // it.
        waitFor { main.findViewById<View>(R.id.vpBanner) != null }
        // The child at index 1 is the second banner, whose image opens the e-book's details.
        main.findViewById<ViewGroup>(R.id.vpBanner).getChildAt(1).findViewById<View>(R.id.image).performClick()
        waitFor { main.findViewById<TextView>(R.id.tvTitle)?.text == "O Jardim das Letras" }
        main.findViewById<View>(R.id.btAction).performClick()
        // The reader intent that MainActivity recorded is used to build ReaderActivity directly.
        val controller = Robolectric.buildActivity(ReaderActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        // The test waits until the reader fragment has initialized, so the first page is on
        // screen.
        waitFor { reader(controller.get())?.initialized == true }
        return controller
    }

    /**
     * The result is null until the reader fragment has been added; open() polls on that.
     */
    private fun reader(a: ReaderActivity) = a.supportFragmentManager.fragments.filterIsInstance<ReaderReadium2Fragment>().firstOrNull()
    /**
     * The page text is the first child of the navigator container's first child.
     */
    private fun page(a: ReaderActivity) = (a.findViewById<ViewGroup>(R.id.navigatorContainer).getChildAt(0) as ViewGroup).getChildAt(0) as TextView
    /**
     * Unlike a plain idle, this moves the clock forward one second, so delayed tasks and
     * animations also run.
     */
    private fun idle() = shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    private fun tap(a: ReaderActivity) = page(a).performClick().also { idle() }
    private fun click(a: ReaderActivity, id: Int) = a.findViewById<View>(id).performClick().also { idle() }

    /**
     * Setting progress from code does not notify the listener as a user change would. The test
     * therefore calls the listener with fromUser set to true and then ends the touch, which is
     * when the reader acts on the value.
     */
    private fun seek(a: ReaderActivity, id: Int, progress: Int) {
        val bar = a.findViewById<SeekBar>(id).apply { this.progress = progress }
        shadowOf(bar).onSeekBarChangeListener.apply { onProgressChanged(bar, progress, true); onStopTrackingTouch(bar) }
        idle()
    }

    /**
     * single() requires exactly one dialog of type T among the reader's child fragments. The row
     * must also have a laid-out view holder.
     */
    private inline fun <reified T : DialogFragment> dialogRow(a: ReaderActivity, row: Int): View {
        val dialog = reader(a)!!.childFragmentManager.fragments.filterIsInstance<T>().single()
        return dialog.requireView().findViewById<RecyclerView>(R.id.rvReaderList).findViewHolderForAdapterPosition(row)!!.itemView
    }

    @Test
    fun barsPagesChaptersAndBrightness() {
        val a = open().get()
        assertTrue(page(a).text.startsWith("Primavera")) // decrypted with the backend's DRM key
        val top = a.getReaderTopOptionsFragment()!!.requireView()
        // Each tap toggles the bars: first they are shown at y 0, then moved up by their own
        // height to hide them, then the third tap toggles them back.
        tap(a)
        assertEquals(0f, top.y)
        tap(a)
        assertEquals(-top.height.toFloat(), top.y)
        tap(a)

        // Progress 1 moves to the second chapter, and the page number shown starts at 1, so it
        // reads "2".
        seek(a, R.id.sbChangeProgress, 1)
        assertTrue(page(a).text.startsWith("Verão"))
        assertEquals("2", a.findViewById<TextView>(R.id.tvPageInformation).text)

        click(a, R.id.btShowChapterList)
        // Row 2 of the chapter list is the third chapter, which shows page "3".
        dialogRow<ReaderChapterListDialog>(a, 2).performClick(); idle()
        assertTrue(page(a).text.startsWith("Outono"))
        assertEquals("3", a.findViewById<TextView>(R.id.tvPageInformation).text)

        click(a, R.id.btChangeBrightness)
        seek(a, R.id.sbBrightness, 40)
        // Brightness 40 on the bar becomes 0.4 for both the window and the stored reader settings.
        assertEquals(0.4f, a.window.attributes.screenBrightness)
        assertEquals(0.4f, Application.instance.appData.readerSettings!!.brightness)
    }

    @Test
    fun bookmarkAddedListedAndJumpedTo() {
        val a = open().get()
        tap(a)
        seek(a, R.id.sbChangeProgress, 1)
        // After a bookmark is added on page 2, the button that shows switches to remove.
        click(a, R.id.btAddBookmark)
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.btRemoveBookmark).visibility)
        // Page 1 has no bookmark, so the add button shows again.
        seek(a, R.id.sbChangeProgress, 0)
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.btAddBookmark).visibility)

        click(a, R.id.btShowBookmarkList)
        val row = dialogRow<ReaderBookmarkListDialog>(a, 0)
        // A bookmark row is titled with the chapter and the page of the bookmark.
        assertEquals("Verão · page 2", row.findViewById<TextView>(R.id.tvTitle).text)
        row.performClick(); idle()
        assertTrue(page(a).text.startsWith("Verão"))

        // Removing the bookmark deletes it from the repository, so catalog 201 has none left.
        click(a, R.id.btRemoveBookmark)
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.btAddBookmark).visibility)
        assertTrue(BookmarkRepository.findAllByCatalogIdOrderByBookmarkedAt(201, false).isEmpty())
    }

    @Test
    fun leavingSavesPauseEventsAndSettings() {
        val controller = open()
        val a = controller.get()
        tap(a)
        click(a, R.id.btShowReaderSettings)
        // The settings dialog is expected to be the only DialogFragment shown by the reader.
        val settingsView = reader(a)!!.childFragmentManager.fragments.filterIsInstance<DialogFragment>().single().requireView()
        settingsView.findViewById<View>(R.id.btFontSizeUp).performClick()
        settingsView.findViewById<View>(R.id.btTheme3).performClick()
        // Progress 2 is the third chapter, which the reader should reopen at later.
        seek(a, R.id.sbChangeProgress, 2)
        click(a, R.id.btClose)
        assertTrue(a.isFinishing)
        // Events are checked only after the activity has gone through pause, stop and destroy.
        controller.pause().stop().destroy()
        // last() takes the newest consumption event, the one written when the reader was left.
        val consumption = EventRepository.findAll().last { it.type == "consumption" }
        assertEquals("66", consumption.data["start-position"])
        assertTrue(EventRepository.findAll().any { it.type == "elapsed" && it.data["catalog-id"] == "201" })

        // The in-memory settings are reset, so the checks below pass only if the font size and
        // theme are restored from what was saved.
        Application.instance.appData.readerSettings = ReaderSettings.newInstance()
        val again = open().get()
        assertTrue(page(again).text.startsWith("Outono"))
        assertEquals(11, Application.instance.appData.readerSettings!!.epubFontSize)
        assertEquals(ReaderThemeEnum.THEME_3, Application.instance.appData.readerSettings!!.theme)
    }

    @Test
    fun drmRefusesAnEmptyKeyAndWrongData() {
        val method = BrisatiaEncryptionMethod()
        // The lambda wraps the bytes of the text in metadata and an encryption entry for one
        // resource, using the method's own name.
        val decrypt = { data: String -> method.decrypt(data.toByteArray(), ResourceMetadata("c.xhtml"), XmlEncryptionEntry("c.xhtml", method.name)) }
        Application.instance.readerData.drmKey = ""
        // With an empty key, decryption gives zero bytes rather than throwing.
        assertEquals(0, decrypt("AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA").size)
        Application.instance.readerData.drmKey = "jardim-2025-chave"
        // With a key set, text that is not a valid encrypted resource also gives zero bytes.
        assertEquals(0, decrypt("AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA").size)
    }
}
