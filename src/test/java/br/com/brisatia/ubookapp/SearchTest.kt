/*
 * Tests the Search tab of MainActivity, which is opened once a customer is stored. Each test sets
 * the query field's text and fires the search editor action. The tests cover a query matching two
 * titles and opening one of them, a query with no match, the message shown for an empty query, and
 * a special query text that opens TestActivity instead of searching.
 */
package br.com.brisatia.ubookapp

import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.brisatia.ubookapp.testutil.BackendRule
import br.com.brisatia.ubookapp.testutil.waitFor
import br.com.brisatia.ubookapp.ui.activity.MainActivity
import br.com.brisatia.ubookapp.ui.activity.TestActivity
import com.brisatia.helper.CustomerHelper
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SearchTest {
    @get:Rule
    val backend = BackendRule()

    private lateinit var activity: MainActivity
    private lateinit var tab: View

    private fun openSearchTab() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The guest sign-in at start finishes later, so the tab is opened only after a customer is
        // stored.
        waitFor { CustomerHelper.getCustomer() != null }
        activity.findViewById<View>(R.id.tabSearch).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The tab's fragment is found using the tab's view id as its tag.
        tab = activity.supportFragmentManager.findFragmentByTag(R.id.tabSearch.toString())!!.requireView()
    }

    private fun search(query: String) {
        // Fires IME_ACTION_SEARCH on the field itself, the same path a keyboard's search key
        // takes.
        tab.findViewById<TextView>(R.id.edQuery).apply { setText(query) }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    /**
     * Returns null while the error view is hidden, so a test can tell the absence of an error
     * apart from an empty text.
     */
    private fun errorText() = tab.findViewById<TextView>(R.id.errorView).takeIf { it.isShown }?.text?.toString()

    @Test
    fun queryWithTwoMatchesListsBothAndOneOpensItsDetails() {
        openSearchTab()
        search("helena prado")
        val list = tab.findViewById<RecyclerView>(R.id.contentView)
        waitFor { list.isShown && list.childCount == 2 }
        val titles = (0..1).map { list.getChildAt(it).findViewById<TextView>(android.R.id.text1).text.toString() }
        // Both matches are listed, in this order.
        assertEquals(listOf("A Casa do Rio", "O Farol"), titles)

        list.getChildAt(1).performClick()
        waitFor { tab.findViewById<TextView>(R.id.tvTitle)?.text == "O Farol" }
    }

    @Test
    fun queryWithNoMatchShowsTheError() {
        openSearchTab()
        search("no such title")
        waitFor { errorText() == activity.getString(R.string.error_search_no_results) }
    }

    @Test
    fun emptyQueryShowsTheMessage() {
        openSearchTab()
        // Before any search, the tab already shows the minimum-size message for the empty query.
        assertEquals(activity.getString(R.string.error_search_query_minimum_size), errorText())
    }

    @Test
    fun configTextOpensTheTestScreen() {
        openSearchTab()
        search("@brisatia-config#")
        // The config text starts TestActivity. Robolectric records the intent, so the test checks
        // its component directly.
        assertEquals(TestActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
