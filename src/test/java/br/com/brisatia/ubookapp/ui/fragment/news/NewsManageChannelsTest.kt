/*
 * Robolectric tests of the News channel list against the BackendRule server. openNews starts
 * MainActivity, waits for the guest, switches to the News tab and waits until the third row
 * exists. The tests tap the follow and notify boxes and check the boxes shown, the local
 * NewsChannelRepository and what the backend returns. One test builds touch sequences by hand to
 * swipe a row away and drag another, then saves the list. Some checks poll with waitFor, because
 * saving to the repository or the backend completes in the background.
 */
package br.com.brisatia.ubookapp.ui.fragment.news

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.brisatia.ubookapp.R
import br.com.brisatia.ubookapp.adapter.news.NewsManageChannelListAdapter
import br.com.brisatia.ubookapp.testutil.BackendRule
import br.com.brisatia.ubookapp.testutil.waitFor
import br.com.brisatia.ubookapp.ui.activity.MainActivity
import com.brisatia.helper.CustomerHelper
import com.brisatia.repository.NewsChannelRepository
import com.brisatia.systemservice.NewsChannelSystemService
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class NewsManageChannelsTest {
    /**
     * Each test gets a new backend, so channel state does not carry over between tests.
     */
    @get:Rule
    val backend = BackendRule()

    /* Starts the app, waits for the guest, opens the News tab and waits for its channels. */
    private fun openNews(): RecyclerView {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { CustomerHelper.getCustomer() != null }
        activity.findViewById<BottomNavigationView>(R.id.bottomBar).selectedItemId = R.id.tabNews
        // Waiting for the view holder at position 2 makes sure all three channels are laid out
        // before any box is used.
        waitFor { activity.findViewById<RecyclerView>(R.id.rvNewsChannels)?.findViewHolderForAdapterPosition(2) != null }
        return activity.findViewById(R.id.rvNewsChannels)
    }

    /**
     * The row must be laid out at that adapter position, or the !! throws.
     */
    private fun RecyclerView.box(position: Int, id: Int): CheckBox =
        findViewHolderForAdapterPosition(position)!!.itemView.findViewById(id)

    /* A user's tap: the box is pressed while it is clicked. */
    private fun tap(box: CheckBox) {
        // The box is marked pressed only for the click and unpressed afterwards.
        box.isPressed = true
        box.performClick()
        box.isPressed = false
    }

    /**
     * first() throws if no stored channel has that id, so the channel must already be in the
     * repository.
     */
    private fun stored(id: Long) = NewsChannelRepository.findAll().first { it.newsChannelId == id }

    @Test
    fun followIsStoredAndShownAfterReopening() {
        // The row at position 2 is stored as channel id 3, as the wait that follows shows.
        tap(openNews().box(2, R.id.cbFollow))
        waitFor { stored(3).following }

        // openNews builds a second activity, so the checked box comes from stored state, not from
        // the first screen.
        assertTrue(openNews().box(2, R.id.cbFollow).isChecked)
    }

    @Test
    fun aNewListReplacesTheShownChannels() {
        val list = openNews()
        (list.adapter as NewsManageChannelListAdapter).updateList(NewsChannelRepository.findAll())
        assertEquals(3, list.adapter!!.itemCount)
    }

    @Test
    fun notifyAlsoFollowsAndUnfollowClearsNotify() {
        val list = openNews()
        // Checking notify on channel 3 also checks its follow box.
        tap(list.box(2, R.id.cbNotify))
        // Unchecking follow on channel 2, at position 1, must also clear its notify box.
        tap(list.box(1, R.id.cbFollow))

        assertTrue(list.box(2, R.id.cbFollow).isChecked)
        // Both changes are saved in the background, so the test polls the repository for all four
        // flags.
        waitFor { stored(3).following && stored(3).notify && !stored(2).following && !stored(2).notify }
        assertFalse(list.box(1, R.id.cbNotify).isChecked)
    }

    @Test
    fun reorderAndRemovalAreSavedOnTheBackend() {
        val list = openNews()
        tap(list.box(2, R.id.cbFollow))
        // The swipe removes row 0, and the drag below then swaps the two rows that remain.
        swipe(list, 0)
        drag(list, 0, 1)
        assertEquals(listOf("Tecnologia", "Esportes"), (0..1).map { list.title(it) })
        // The save button is looked up from the root view because it sits outside the list.
        val save = list.rootView.findViewById<View>(R.id.btSaveChannels)
        save.performClick()
        // The toast with the saved message is the signal that the backend call has finished.
        waitFor { ShadowToast.getTextOfLatestToast() == list.context.getString(R.string.news_manage_channels_saved) }

        // The backend now lists the two shown channels in their new order, both followed, and the
        // removed channel last and not followed.
        val answer = NewsChannelSystemService.getList().list
        assertEquals(listOf("Tecnologia" to true, "Esportes" to true, "Economia" to false), answer.map { it.name to it.following })
        // The local repository must end up in the same order as the backend's answer.
        waitFor { NewsChannelRepository.findAll().map { it.name } == answer.map { it.name } }
    }

    private fun RecyclerView.title(position: Int) =
        findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(R.id.tvChannelTitle).text.toString()

    /* Touch events (action, x, y) on the list, a frame apart but for the hold after the first. */
    private fun RecyclerView.touch(hold: Long, vararg events: Triple<Int, Float, Float>) {
        // Every event shares the first event's down time, so the list reads them as one gesture.
        val down = SystemClock.uptimeMillis()
        for ((action, x, y) in events) {
            dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0))
            // After the DOWN event the looper runs for the hold time, which lets a long hold start
            // a drag. Other events are 20 ms apart.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(if (action == MotionEvent.ACTION_DOWN) hold else 20))
        }
        // One second at the end lets the swipe or drop animation finish before the rows are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /* The row dragged to the right, beyond the middle of the list. */
    private fun swipe(list: RecyclerView, position: Int) {
        // The touch runs along the vertical centre of the row.
        val y = list.getChildAt(position).let { it.top + it.height / 2f }
        // The hold is short and the move goes from x 10 to the list's full width, well past its
        // middle, so it counts as a swipe rather than a drag.
        list.touch(20, Triple(MotionEvent.ACTION_DOWN, 10f, y), Triple(MotionEvent.ACTION_MOVE, 40f, y),
            Triple(MotionEvent.ACTION_MOVE, list.width.toFloat(), y), Triple(MotionEvent.ACTION_UP, list.width.toFloat(), y))
    }

    /* The row held, moved down past the middle of the lower one, and released. */
    private fun drag(list: RecyclerView, from: Int, to: Int) {
        val y = list.getChildAt(from).let { it.top + it.height / 2f }
        // The target is three quarters of the way down the lower row, so the dragged row passes
        // that row's middle and the two swap.
        val target = list.getChildAt(to).let { it.top + it.height * 3 / 4f }
        // A hold of 1000 ms starts the drag, and the midway move makes the motion gradual before
        // the row reaches the target.
        list.touch(1000, Triple(MotionEvent.ACTION_DOWN, 10f, y), Triple(MotionEvent.ACTION_MOVE, 10f, (y + target) / 2),
            Triple(MotionEvent.ACTION_MOVE, 10f, target), Triple(MotionEvent.ACTION_UP, 10f, target))
    }
}
