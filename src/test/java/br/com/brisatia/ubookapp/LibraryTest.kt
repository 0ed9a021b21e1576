/*
 * Opens the Account tab as the customer with token subscriber-token and drives two of its rows.
 * Purchase history covers adding a title to a product list, removing it and opening its details.
 * Digital license exchange goes from the license list through the paged book picker to the
 * backend's exchange call. Lists are read only once they are shown with the expected item count
 * and at least one child laid out, so each count also serves as an assertion.
 */
package br.com.brisatia.ubookapp

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.brisatia.ubookapp.testutil.BackendRule
import br.com.brisatia.ubookapp.testutil.waitFor
import br.com.brisatia.ubookapp.ui.activity.MainActivity
import br.com.brisatia.ubookapp.ui.fragment.PurchaseHistoryFragment
import com.brisatia.domain.Customer
import com.brisatia.helper.CustomerHelper
import com.brisatia.repository.MyProductRepository
import com.brisatia.systemservice.SystemService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/* Purchase history and digital license exchange, reached from the Account tab as the subscriber of the backend's data. */
@RunWith(RobolectricTestRunner::class)
class LibraryTest {
    @get:Rule
    val backend = BackendRule()

    private lateinit var activity: MainActivity

    /* Starts the app as the subscriber and clicks the Account tab's row of that title. */
    private fun open(title: Int) {
        // Only the token is set on the stored customer. Everything the tests check about the
        // subscriber is read from the backend data.
        CustomerHelper.setCustomer(SystemService.GSON.fromJson("{\"token\": \"subscriber-token\"}", Customer::class.java))
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.tabAccount).performClick()
        // The Account tab lists four options. The row whose title matches the given string
        // resource is clicked, and first throws if no row matches.
        val rows = list(R.id.rvAccountOptions, 4)
        (0 until rows.childCount).map { rows.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tvAccountOptionTitle).text == activity.getString(title) }.performClick()
    }

    /**
     * The Account tab's fragment is found using the tab's view id as its tag. This returns null
     * while the fragment or its view does not exist yet.
     */
    private fun <T : View> inAccount(id: Int): T? =
        activity.supportFragmentManager.findFragmentByTag(R.id.tabAccount.toString())?.view?.findViewById(id)

    /* The Account tab's list of that id, once it shows that many items. */
    private fun list(id: Int, count: Int): RecyclerView {
        var list: RecyclerView? = null
        waitFor {
            list = inAccount(id)
            // Requiring a laid-out child as well as the adapter count means getChildAt(0) can be
            // used once this returns.
            list?.isShown == true && list!!.adapter?.itemCount == count && list!!.childCount > 0
        }
        return list!!
    }

    private fun openExchange(books: Int): RecyclerView {
        open(R.string.account_digital_license_title)
        // The license list holds a single license. Clicking it opens the book picker for the
        // exchange.
        list(R.id.contentView, 1).getChildAt(0).performClick()
        return list(R.id.rvBooks, books)
    }

    @Test
    fun purchaseHistoryListsThePurchasesAndKeepsMyList() {
        open(R.string.account_purchase_history_title)
        // Three purchases. The first cell is Conversa Curta, catalog id 301.
        val grid = list(R.id.contentView, 3)
        val newest = grid.getChildAt(0)
        assertEquals("Conversa Curta", newest.contentDescription)

        newest.findViewById<View>(R.id.btAddToMyProductList).performClick()
        assertTrue(MyProductRepository.hasByCatalogIdAndListId(301, PurchaseHistoryFragment.MY_PRODUCT_LIST_ID))
        // A second click on the same cell's button removes the title from the list again. The
        // child is fetched again in case the first click rebound it.
        grid.getChildAt(0).findViewById<View>(R.id.btAddToMyProductList).performClick()
        assertFalse(MyProductRepository.hasByCatalogIdAndListId(301, PurchaseHistoryFragment.MY_PRODUCT_LIST_ID))
        grid.getChildAt(0).findViewById<View>(R.id.cvProduct).performClick()
        // Clicking the product card opens the title's details inside the Account tab.
        waitFor { inAccount<TextView>(R.id.tvTitle)?.text == "Conversa Curta" }
    }

    @Test
    fun licenseIsExchangedForASelectedBookOfItsLibrary() {
        // 105 books in the license's library: a page of 99, then one of 6.
        val products = backend.server.data.getAsJsonArray("products")
        val book = products.first { it.asJsonObject["catalogId"].asLong == 203L }.asJsonObject
        // Adds copies of book 203 with catalog ids 1000 to 1099, so the library grows past one
        // page.
        repeat(100) { products.add(book.deepCopy().apply { addProperty("catalogId", 1000 + it) }) }
        val books = openExchange(99)
        // Confirming before a book is chosen shows the toast asking the user to choose one.
        inAccount<View>(R.id.btConfirm)!!.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "Choose a book first." }
        // Scrolling to position 98, the last item loaded, makes the list load the next page. The
        // adapter then holds 105 items.
        books.scrollToPosition(98)
        list(R.id.rvBooks, 105)

        books.scrollToPosition(0)
        // After scrolling back to the top, the test waits until position 2 is bound again before
        // clicking it.
        waitFor { books.findViewHolderForAdapterPosition(2) != null }
        books.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.cvProduct).performClick()
        inAccount<View>(R.id.btConfirm)!!.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "Your license was exchanged." }
        // The stored customer ends up with one license, for catalog id 202, which is the book at
        // position 2.
        assertEquals(listOf(202L), CustomerHelper.getCustomer().licenses.map { it.catalogId })
        val row = list(R.id.contentView, 1).getChildAt(0)
        // Back on the license list, the row's status names the chosen book's title.
        assertEquals("Exchanged for Mar de Papel", row.findViewById<TextView>(R.id.tvStatus).text)
    }

    @Test
    fun refusedExchangeIsReported() {
        val books = openExchange(5)
        val subscriber = backend.server.data.getAsJsonArray("customers").first { it.asJsonObject["token"].asString == "subscriber-token" }
        // Marking the license as exchanged in the backend after the picker is open makes the
        // backend refuse the confirm.
        subscriber.asJsonObject.getAsJsonArray("bundleDigitalLicenses")[0].asJsonObject.addProperty("exchanged", true)
        books.getChildAt(0).findViewById<View>(R.id.cvProduct).performClick()
        inAccount<View>(R.id.btConfirm)!!.performClick()

        waitFor { ShadowToast.getTextOfLatestToast() == "The license could not be exchanged." }
        // After the refusal the confirm button is enabled again.
        assertTrue(inAccount<View>(R.id.btConfirm)!!.isEnabled)
    }
}
