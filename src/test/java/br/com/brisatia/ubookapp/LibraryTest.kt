package br.com.brisatia.ubookapp

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import br.com.brisatia.ubookapp.testutil.BackendRule
import br.com.brisatia.ubookapp.testutil.waitFor
import br.com.brisatia.ubookapp.ui.activity.MainActivity
import br.com.brisatia.ubookapp.ui.digitallicense.DigitalLicenseFragment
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

    private fun open(screen: Fragment) {
        CustomerHelper.setCustomer(SystemService.GSON.fromJson("{\"token\": \"subscriber-token\"}", Customer::class.java))
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.supportFragmentManager.fragments[0].childFragmentManager.beginTransaction()
            .replace(R.id.fragment_placeholder, screen).commitNow()
    }

    private fun list(id: Int, count: Int): RecyclerView {
        var list: RecyclerView? = null
        waitFor {
            list = activity.findViewById(id)
            list?.isShown == true && list!!.adapter?.itemCount == count && list!!.childCount > 0
        }
        return list!!
    }

    private fun openExchange(books: Int): RecyclerView {
        open(DigitalLicenseFragment())
        list(R.id.contentView, 1).getChildAt(0).performClick()
        return list(R.id.rvBooks, books)
    }

    @Test
    fun purchaseHistoryListsThePurchasesAndKeepsMyList() {
        open(PurchaseHistoryFragment())
        val grid = list(R.id.contentView, 3)
        val newest = grid.getChildAt(0)
        assertEquals("Conversa Curta", newest.contentDescription)

        newest.findViewById<View>(R.id.btAddToMyProductList).performClick()
        assertTrue(MyProductRepository.hasByCatalogIdAndListId(301, PurchaseHistoryFragment.MY_PRODUCT_LIST_ID))
        grid.getChildAt(0).findViewById<View>(R.id.btAddToMyProductList).performClick()
        assertFalse(MyProductRepository.hasByCatalogIdAndListId(301, PurchaseHistoryFragment.MY_PRODUCT_LIST_ID))
        grid.getChildAt(0).findViewById<View>(R.id.cvProduct).performClick()
        waitFor { activity.findViewById<TextView>(R.id.tvTitle)?.text == "Conversa Curta" }
    }

    @Test
    fun licenseIsExchangedForASelectedBookOfItsLibrary() {
        // 105 books in the license's library: a page of 99, then one of 6.
        val products = backend.server.data.getAsJsonArray("products")
        val book = products.first { it.asJsonObject["catalogId"].asLong == 203L }.asJsonObject
        repeat(100) { products.add(book.deepCopy().apply { addProperty("catalogId", 1000 + it) }) }
        val books = openExchange(99)
        activity.findViewById<View>(R.id.btConfirm).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "Choose a book first." }
        books.scrollToPosition(98)
        list(R.id.rvBooks, 105)

        books.scrollToPosition(0)
        waitFor { books.findViewHolderForAdapterPosition(2) != null }
        books.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.cvProduct).performClick()
        activity.findViewById<View>(R.id.btConfirm).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "Your license was exchanged." }
        assertEquals(listOf(202L), CustomerHelper.getCustomer().licenses.map { it.catalogId })
        val row = list(R.id.contentView, 1).getChildAt(0)
        assertEquals("Exchanged for Mar de Papel", row.findViewById<TextView>(R.id.tvStatus).text)
    }

    @Test
    fun refusedExchangeIsReported() {
        val books = openExchange(5)
        val addon = backend.server.data.getAsJsonArray("customers")[0].asJsonObject.getAsJsonArray("bundleDigitalLicenses")[0]
        addon.asJsonObject.addProperty("exchanged", true)
        books.getChildAt(0).findViewById<View>(R.id.cvProduct).performClick()
        activity.findViewById<View>(R.id.btConfirm).performClick()

        waitFor { ShadowToast.getTextOfLatestToast() == "The license could not be exchanged." }
        assertTrue(activity.findViewById<View>(R.id.btConfirm).isEnabled)
    }
}
