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
import com.brisatia.core.ApplicationCore
import com.brisatia.domain.Customer
import com.brisatia.helper.CustomerHelper
import com.brisatia.repository.MyProductRepository
import com.brisatia.systemservice.SystemService
import com.cioccarellia.kite.Kite
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/* Purchase history and digital license exchange, reached from the Account tab as the subscriber of the backend's data. */
@RunWith(RobolectricTestRunner::class)
class LibraryTest {
    @get:Rule
    val backend = BackendRule()

    private lateinit var activity: MainActivity

    private fun open(screen: Fragment) {
        ApplicationCore.setup(RuntimeEnvironment.getApplication())
        Kite.fly(RuntimeEnvironment.getApplication())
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
    }

    @Test
    fun licenseIsExchangedForASelectedBookOfItsLibrary() {
        // 105 books in the license's library: a page of 99, then one of 6.
        val products = backend.server.data.getAsJsonArray("products")
        val book = products.first { it.asJsonObject["catalogId"].asLong == 203L }.asJsonObject
        repeat(100) { products.add(book.deepCopy().apply { addProperty("catalogId", 1000 + it) }) }
        open(DigitalLicenseFragment())
        list(R.id.contentView, 1).getChildAt(0).performClick()

        val books = list(R.id.rvBooks, 99)
        activity.findViewById<View>(R.id.btConfirm).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "Choose a book first." }
        books.scrollToPosition(98)
        list(R.id.rvBooks, 105)

        books.scrollToPosition(0)
        waitFor { books.findViewHolderForAdapterPosition(1) != null }
        books.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.cvProduct).performClick()
        activity.findViewById<View>(R.id.btConfirm).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "Your license was exchanged." }
        assertEquals(listOf(201L), CustomerHelper.getCustomer().licenses.map { it.catalogId })
        val row = list(R.id.contentView, 1).getChildAt(0)
        assertEquals("Exchanged for O Jardim das Letras", row.findViewById<TextView>(R.id.tvStatus).text)
    }
}
