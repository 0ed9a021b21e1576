/*
 * Tests the home screen reached by starting MainActivity against the backend rule's data. It
 * covers the banner pager, a banner's product details page with its collapsing header, and, with
 * kids mode set beforehand, the kids carousel with its download, cancel, delete and failure paths.
 * Expected values are read back from the backend's featured and products data rather than written
 * into the tests, so changing that data moves the expectations with it. Download checks look both
 * at the files under filesDir/downloads/<catalog id> and at MyProductRepository.
 */
package br.com.brisatia.ubookapp

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.brisatia.ubookapp.adapter.KidsProductCarouselAdapter
import br.com.brisatia.ubookapp.testutil.BackendRule
import br.com.brisatia.ubookapp.testutil.waitFor
import br.com.brisatia.ubookapp.ui.activity.MainActivity
import br.com.brisatia.ubookapp.ui.viewpager.AutoScrollViewPager
import com.brisatia.helper.SharedDataHelper
import com.brisatia.repository.MyProductRepository
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.JsonObject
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
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    @get:Rule
    val backend = BackendRule()

    /**
     * Returns one item from a featured screen's list. As these tests use them, home item 0 holds
     * the banners and kids item 1 holds the carousel's product ids. A missing screen or index
     * throws.
     */
    private fun featured(screen: String, index: Int): JsonObject =
        backend.server.data.getAsJsonObject("featured").getAsJsonObject(screen).getAsJsonArray("list")[index].asJsonObject

    /**
     * Finds a product by catalogId. first throws when the data has none.
     */
    private fun product(catalogId: Long): JsonObject =
        backend.server.data.getAsJsonArray("products").map { it.asJsonObject }.first { it["catalogId"].asLong == catalogId }

    private fun startHome(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // vpBanner appears only once the home content has loaded, so its presence marks the screen
        // as ready.
        waitFor { activity.findViewById<View>(R.id.vpBanner) != null }
        return activity
    }

    /* Opens the first banner's product; gives its catalog id. */
    private fun openFirstBanner(activity: MainActivity): Long {
        // Clicks the image inside the pager's first child. The details page counts as open once
        // appBarLayout appears. The returned id is read from the data's first banner, not from the
        // clicked view, so the two match only while child 0 shows banner 0.
        activity.findViewById<AutoScrollViewPager>(R.id.vpBanner).getChildAt(0).findViewById<View>(R.id.image).performClick()
        waitFor { activity.findViewById<View>(R.id.appBarLayout) != null }
        return featured("home", 0).getAsJsonArray("banners")[0].asJsonObject["catalogId"].asLong
    }

    @Test
    fun bannersComeFromTheFeaturedDataAndScroll() {
        val pager = startHome().findViewById<AutoScrollViewPager>(R.id.vpBanner)
        // The pager has one page per banner in the featured data.
        assertEquals(featured("home", 0).getAsJsonArray("banners").size(), pager.adapter!!.count)

        // Advancing the main looper's clock by three seconds brings one auto-scroll step, from
        // page 0 to page 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(1, pager.currentItem)
    }

    @Test
    fun aTouchPausesTheBannersButStartsNoStoppedPager() {
        val pager = startHome().findViewById<AutoScrollViewPager>(R.id.vpBanner)
        // Sends a down event and then an up event at (1, 1) through dispatchTouchEvent, so the
        // pager's own touch handling runs.
        val tap = { listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { pager.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, 1f, 1f, 0)) } }
        tap()
        // After a full tap on a running pager, auto scroll is still on.
        assertTrue(pager.isAutoScroll)

        pager.stopAutoScroll()
        tap()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // On a stopped pager the tap must not restart scrolling: three seconds later scrolling is
        // still off and the pager is still on page 0.
        assertFalse(pager.isAutoScroll)
        assertEquals(0, pager.currentItem)
    }

    @Test
    fun bannerClickOpensItsProductDetails() {
        val activity = startHome()
        val product = product(openFirstBanner(activity))

        // The title and synopsis come from the product record for the banner's catalog id, and the
        // action button reads Play for this product.
        assertEquals(product["title"].asString, activity.findViewById<TextView>(R.id.tvTitle).text)
        assertEquals(product["synopsis"].asString, activity.findViewById<TextView>(R.id.tvSynopsis).text)
        assertEquals("Play", activity.findViewById<TextView>(R.id.btAction).text)
    }

    @Test
    fun collapsedHeaderShowsBlurInsteadOfShadow() {
        val activity = startHome()
        openFirstBanner(activity)
        // The header is collapsed without animation. The looper then runs for 100 ms so the
        // listeners for the offset change can update visibility.
        activity.findViewById<AppBarLayout>(R.id.appBarLayout).setExpanded(false, false)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.realtimeBlurView).visibility)
        assertEquals(View.INVISIBLE, activity.findViewById<View>(R.id.shadowEffectLayout).visibility)
    }

    @Test
    fun kidsModeShowsTheKidsCarousel() {
        // Set before the activity is built, so the home starts in kids mode.
        SharedDataHelper.setStartOnKidsMode(true)
        val activity = startHome()
        val carousel = activity.findViewById<RecyclerView>(R.id.rvItems)
        val products = featured("kids", 1).getAsJsonArray("products")

        assertTrue(carousel.adapter is KidsProductCarouselAdapter)
        // The carousel's adapter has one item per product id in the kids list. Its first cell is
        // labelled with the first product's title.
        assertEquals(products.size(), carousel.adapter!!.itemCount)
        assertEquals(product(products[0].asLong)["title"].asString, carousel.getChildAt(0).contentDescription)
    }

    /**
     * Child 0 of the carousel is looked up again on each call, because the RecyclerView may rebind
     * or replace that view after a state change.
     */
    private fun kidsCell(activity: MainActivity): View = activity.findViewById<RecyclerView>(R.id.rvItems).getChildAt(0)

    @Test
    fun kidsCarouselDownloadsAProductAndDeletesIt() {
        SharedDataHelper.setStartOnKidsMode(true)
        val activity = startHome()
        kidsCell(activity).findViewById<View>(R.id.btDownload).performClick()
        // The download runs in the background. The delete button becoming visible marks its end.
        waitFor { kidsCell(activity).findViewById<View>(R.id.btDelete).visibility == View.VISIBLE }

        val folder = File(activity.filesDir, "downloads/401")
        // A finished download holds exactly one file for catalog id 401, named 4011.wav. The
        // repository marks the product as downloaded, and the cancel button is hidden again.
        assertEquals(listOf("4011.wav"), folder.list()!!.toList())
        assertTrue(MyProductRepository.isDownloadedByCatalogId(401))
        assertEquals(View.GONE, kidsCell(activity).findViewById<View>(R.id.btCancel).visibility)

        kidsCell(activity).findViewById<View>(R.id.btDelete).performClick()
        // The delete takes effect after the main looper runs. It removes both the folder and the
        // repository record.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, kidsCell(activity).findViewById<View>(R.id.btDelete).visibility)
        assertFalse(folder.exists() || MyProductRepository.isDownloadedByCatalogId(401))
    }

    @Test
    fun kidsCarouselCancelStopsTheDownload() {
        SharedDataHelper.setStartOnKidsMode(true)
        val activity = startHome()
        kidsCell(activity).findViewById<View>(R.id.btDownload).performClick()
        // Laid out by hand, without running the main looper, the cell shows the running download.
        activity.findViewById<RecyclerView>(R.id.rvItems).run {
            // Measures at exactly the current size and lays out at the current bounds, so the
            // RecyclerView lays out its children again without changing size.
            measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
            layout(left, top, right, bottom)
        }
        // The progress bar is visible while the download runs.
        assertEquals(View.VISIBLE, kidsCell(activity).findViewById<View>(R.id.pbDownloadProgress).visibility)
        kidsCell(activity).findViewById<View>(R.id.btCancel).performClick()
        // Cancel brings back the download button and leaves neither a folder nor a repository
        // record for 401.
        waitFor { kidsCell(activity).findViewById<View>(R.id.btDownload).visibility == View.VISIBLE }

        assertFalse(File(activity.filesDir, "downloads/401").exists() || MyProductRepository.isDownloadedByCatalogId(401))
    }

    @Test
    fun kidsCarouselDownloadFailsWithTheBackendDown() {
        SharedDataHelper.setStartOnKidsMode(true)
        val activity = startHome()
        // The backend is stopped only after the home has loaded, so only the download request
        // meets a stopped backend.
        backend.server.stop()
        kidsCell(activity).findViewById<View>(R.id.btDownload).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() != null }

        // The failure shows the home_download_error toast, the cell goes back to its download
        // button, and no folder or record is left behind.
        assertEquals(activity.getString(R.string.home_download_error), ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, kidsCell(activity).findViewById<View>(R.id.btDownload).visibility)
        assertFalse(File(activity.filesDir, "downloads/401").exists() || MyProductRepository.isDownloadedByCatalogId(401))
    }
}
