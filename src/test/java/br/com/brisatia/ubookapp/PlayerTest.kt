/*
 * Tests the audiobook player, reached from the home's first banner through its details page and
 * the Play button. The player is held in Application.instance.playerData. Each test builds
 * PlayerActivity from the intent MainActivity recorded, waits for the player, pauses it on the
 * first chapter, and then works the player's controls: the speed choice, the sleep timer, the
 * options dialog with download and share, and bookmarks with adding, seeking and removing. Dialogs
 * are found by their fragment tags after the main looper runs, and the player is released after
 * every test.
 */
package br.com.brisatia.ubookapp

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import br.com.brisatia.ubookapp.app.Application
import br.com.brisatia.ubookapp.testutil.BackendRule
import br.com.brisatia.ubookapp.testutil.waitFor
import br.com.brisatia.ubookapp.ui.activity.MainActivity
import br.com.brisatia.ubookapp.ui.activity.PlayerActivity
import br.com.brisatia.ubookapp.ui.viewpager.AutoScrollViewPager
import com.brisatia.core.ApplicationCore
import com.brisatia.domain.Marketplace
import com.brisatia.helper.SharedDataHelper
import com.brisatia.repository.BookmarkRepository
import com.brisatia.systemservice.SystemService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PlayerTest {
    @get:Rule
    val backend = BackendRule()

    /**
     * Read through the application on each use, so it reflects the player the activity created
     * rather than a value captured earlier.
     */
    private val playerData get() = Application.instance.playerData

    @After
    fun releasePlayer() {
        // The null check covers a test that failed before the player existed.
        playerData.player?.release()
    }

    /* Home > first banner (an audiobook) > details > Play: the player on its chapters. */
    private fun openPlayer(): PlayerActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { main.findViewById<View>(R.id.vpBanner) != null }
        main.findViewById<AutoScrollViewPager>(R.id.vpBanner).getChildAt(0).findViewById<View>(R.id.image).performClick()
        waitFor { main.findViewById<View>(R.id.btAction) != null }
        main.findViewById<View>(R.id.btAction).performClick()
        // Robolectric records the started activity instead of launching it. The recorded intent is
        // used to build PlayerActivity, so any extras it carries reach the activity.
        val activity = Robolectric.buildActivity(PlayerActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        waitFor { playerData.player != null }
        // Held still on the first chapter: the player may run through the short chapters on its own.
        playerData.player!!.run { pause(); seekTo(0, 0) }
        // Runs the main-thread work queued by the pause and the seek before the test begins.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun openDialog(activity: PlayerActivity, button: Int, tag: String): View {
        activity.findViewById<View>(button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The dialog fragment is found by its tag. The cast or requireView throws if no such
        // dialog is showing.
        return (activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).requireView()
    }

    /**
     * Matches a row by exact text among the children currently laid out. first throws when no row
     * matches.
     */
    private fun row(list: RecyclerView, text: String): TextView =
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tvDialogOptions) }.first { it.text == text }

    /**
     * A row counts as checked when it has an end drawable, which is index 2 of left, top, right,
     * bottom.
     */
    private fun isChecked(row: TextView) = row.compoundDrawables[2] != null

    @Test
    fun speedChoiceIsCheckedStoredAndApplied() {
        val activity = openPlayer()
        var list = openDialog(activity, R.id.btSpeed, "PLAYBACK_SPEED").findViewById<RecyclerView>(R.id.rvSpeed)
        // The dialog opens with 1x checked.
        assertTrue(isChecked(row(list, "1x")))
        row(list, "1.5x").performClick()

        // The choice is stored in SharedDataHelper and applied to the player. Reopening the dialog
        // shows only the new row checked.
        assertEquals(1.5f, SharedDataHelper.getPlayerSpeedValue())
        assertEquals(1.5f, playerData.player!!.playbackParameters.speed)
        list = openDialog(activity, R.id.btSpeed, "PLAYBACK_SPEED").findViewById(R.id.rvSpeed)
        assertTrue(isChecked(row(list, "1.5x")) && !isChecked(row(list, "1x")))
    }

    @Test
    fun sleepTimerCountsDownInTheDialogAndCancels() {
        val activity = openPlayer()
        // The sleep-timer dialog uses the same list id, rvSpeed, as the speed dialog.
        row(openDialog(activity, R.id.btSleepTimer, "TIME_TO_SLEEP").findViewById(R.id.rvSpeed), "5 minutes").performClick()
        val dialog = openDialog(activity, R.id.btSleepTimer, "TIME_TO_SLEEP")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // After 2 seconds on the looper's clock, a five-minute timer reads 00:04:58. The prefix
        // 00:04:5 also accepts nearby seconds.
        assertTrue(dialog.findViewById<TextView>(R.id.tvDialogCountDown).text.startsWith("00:04:5"))

        dialog.findViewById<View>(R.id.btDisableSleepTimer).performClick()
        // Disabling the timer clears playerData.sleepTimer. Playing on for five minutes then
        // leaves playWhenReady true, so no timer paused the player.
        assertNull(playerData.sleepTimer)
        playerData.player!!.play()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5))
        assertTrue(playerData.player!!.playWhenReady)
    }

    @Test
    fun optionsDownloadAndShareAndHideShareWhenNotAllowed() {
        val activity = openPlayer()
        // Options row 1 is share. It starts a chooser whose wrapped intent has the action
        // ACTION_SEND.
        openDialog(activity, R.id.btOptions, "options").findViewById<RecyclerView>(R.id.rvDialogOptions).getChildAt(1).performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.action)

        // Options row 0 is download. The chapter's file is written to downloads/101/1011.wav.
        openDialog(activity, R.id.btOptions, "options").findViewById<RecyclerView>(R.id.rvDialogOptions).getChildAt(0).performClick()
        val file = File(activity.filesDir, "downloads/101/1011.wav")
        waitFor { file.exists() }
        // The expected length works out to 320044 bytes.
        assertEquals(44 + 8000 * 40L, file.length())

        // A hidden marketplace has no pages to share.
        val core = ApplicationCore.shared()
        // The current marketplace is copied through JSON with hidden set to true. The copy is then
        // written back into ApplicationCore's private mMarketplace field by reflection.
        val hidden = SystemService.GSON.toJsonTree(core.marketplace).asJsonObject.apply { addProperty("hidden", true) }
        ApplicationCore::class.java.getDeclaredField("mMarketplace").apply { isAccessible = true }
            .set(core, SystemService.GSON.fromJson(hidden, Marketplace::class.java))
        // Share is left out, so one row remains.
        assertEquals(1, openDialog(activity, R.id.btOptions, "options").findViewById<RecyclerView>(R.id.rvDialogOptions).childCount)
    }

    @Test
    fun bookmarkIsAddedAtThePositionListedAndSeeksThere() {
        val activity = openPlayer()
        val player = playerData.player!!
        // Seeks to chapter index 1 at 5000 ms, so the bookmark should list that chapter's title
        // and the time 00:00:05.
        player.seekTo(1, 5000)
        activity.findViewById<View>(R.id.btBookmarks).performClick()
        activity.findViewById<EditText>(R.id.etNotes).setText("By the river")
        // The main looper runs after the notes are typed and again after the add, so the list is
        // updated before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.btAddBookmark).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val row = activity.findViewById<RecyclerView>(R.id.rvBookmarks).getChildAt(0)
        assertEquals(playerData.chapters!![1].title, row.findViewById<TextView>(R.id.tvBookmarkTitle).text.toString())
        assertEquals("00:00:05", row.findViewById<TextView>(R.id.tvBookmarkTime).text)
        assertEquals("By the river", row.findViewById<TextView>(R.id.tvNotes).text)
        // The date-time text only has to be non-empty, because its value depends on the clock.
        assertNotNull(row.findViewById<TextView>(R.id.tvBookmarkDateTime).text.ifEmpty { null })
        // Seeking away first means that clicking the row proves it seeks back to chapter 1 at 5000
        // ms.
        player.seekTo(0, 0)
        row.performClick()
        assertEquals(1, player.currentMediaItemIndex)
        assertEquals(5000, player.currentPosition)
    }

    @Test
    fun bookmarkIsRemovedThroughItsOverflowMenu() {
        val activity = openPlayer()
        activity.findViewById<View>(R.id.btBookmarks).performClick()
        for (notes in listOf("first", "second")) {
            activity.findViewById<EditText>(R.id.etNotes).setText(notes)
            activity.findViewById<View>(R.id.btAddBookmark).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        val list = activity.findViewById<RecyclerView>(R.id.rvBookmarks)
        // Row 0 holds the bookmark with the notes first, as the remaining second shows.
        list.getChildAt(0).findViewById<View>(R.id.btOverflow).performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu().menu
        // The overflow popup has a single item, which is triggered through its id.
        assertEquals(1, menu.size())
        menu.performIdentifierAction(menu.getItem(0).itemId, 0)
        shadowOf(Looper.getMainLooper()).idle()

        // The removal is checked both in BookmarkRepository for this catalog id and in the list on
        // screen.
        assertEquals(listOf("second"), BookmarkRepository.findAllByCatalogIdOrderByBookmarkedAt(playerData.catalogId, false).map { it.notes })
        assertEquals(1, list.childCount)
        assertEquals("second", list.getChildAt(0).findViewById<TextView>(R.id.tvNotes).text)
    }
}
