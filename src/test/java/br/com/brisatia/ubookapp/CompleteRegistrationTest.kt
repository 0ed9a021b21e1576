/*
 * Tests the complete-registration page against the backend rule's data. The customer with token
 * no-email-token is stored, MainActivity is started, and the activity it launches is built from
 * the intent it recorded. The page is built in Compose, so it is read and driven through its
 * semantics tree: nodes are found by text or content description, clicks climb to the nearest
 * clickable ancestor, and typed text goes to the first node that accepts SetText. The tests cover
 * what the page shows and its orientation, a successful e-mail update, a refusal that carries the
 * backend's message, and closing the page.
 */
package br.com.brisatia.ubookapp

import android.content.pm.ActivityInfo
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import br.com.brisatia.ubookapp.testutil.BackendRule
import br.com.brisatia.ubookapp.testutil.waitFor
import br.com.brisatia.ubookapp.ui.activity.MainActivity
import br.com.brisatia.ubookapp.ui.start.completeregistration.StartCompleteRegistrationActivity
import com.brisatia.domain.Customer
import com.brisatia.helper.CustomerHelper
import com.brisatia.systemservice.SystemService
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

@RunWith(RobolectricTestRunner::class)
class CompleteRegistrationTest {
    @get:Rule
    val backend = BackendRule()

    private lateinit var page: StartCompleteRegistrationActivity
    /**
     * Read again from the backend's live data on each access, so after a confirm it shows what the
     * server stored rather than a copy taken at setup. first throws when no customer has this
     * token.
     */
    private val customer get() = backend.server.data.getAsJsonArray("customers").map { it.asJsonObject }
        .first { it["token"].asString == "no-email-token" }

    /* The app starts with the data's customer that has no e-mail stored; the page it opens is built. */
    private fun openPage() {
        // The customer is stored before MainActivity is set up, because the page this test needs
        // is the one opened at start for a customer with no e-mail.
        CustomerHelper.setCustomer(SystemService.GSON.fromJson(customer, Customer::class.java))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { shadowOf(main).peekNextStartedActivity() != null }
        // Robolectric records started activities instead of launching them. The intent
        // MainActivity recorded is taken with nextStartedActivity and used to build the page, so
        // any extras it carries reach the page.
        page = Robolectric.buildActivity(StartCompleteRegistrationActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
    }

    // Compose 1.0.0 has no ui-test rule that runs here (ui-test-junit4 starts at 1.7.6), so the page is
    // read and driven through the semantics tree of the ComposeView found in the activity's view tree.
    private fun nodes(): List<SemanticsNode> {
        // The first child of the content frame is treated as the ComposeView, and that view's
        // first child as the ViewRootForTest. A different view hierarchy makes these casts throw.
        val composeView = page.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        // Depth-first, with each parent before its children, so first in node() returns the
        // outermost match.
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        return all((composeView.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode)
    }

    /**
     * Matches a node whose Text list holds exactly this string or whose content description list
     * contains it. When no node matches it throws NoSuchElementException, so the tests use a bare
     * call as an assertion that the text is shown.
     */
    private fun node(text: String) = nodes().first { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } ||
            text in node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
    }

    private fun click(text: String) {
        var node = node(text)
        // A text node is often not clickable itself, so the loop walks up through parents until
        // one has OnClick. Reaching the root without finding one fails on parent!!.
        while (SemanticsActions.OnClick !in node.config) node = node.parent!!
        node.config[SemanticsActions.OnClick].action!!()
    }

    private fun confirm(email: String) {
        // Assumes the page has one editable field: the first node with SetText receives the
        // address, and then the confirm button is clicked.
        nodes().first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString(email))
        click(page.getString(R.string.complete_registration_confirm))
    }

    @Test
    fun startOpensThePageForACustomerWithNoEmail() {
        openPage()
        node(page.getString(R.string.subtitle_activity_home_complete_register))
        node(page.getString(R.string.complete_registration_confirm))
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, page.requestedOrientation)
    }

    @Test
    fun confirmUpdatesTheEmailAndCloses() {
        openPage()
        confirm("bruno.lima@example.com")
        // The confirm goes through the backend, so the test waits for the page to finish before it
        // checks both the server's record and the stored customer.
        waitFor { page.isFinishing }
        assertEquals("bruno.lima@example.com", customer["email"].asString)
        assertEquals("bruno.lima@example.com", CustomerHelper.getCustomer().email)
        // After the update, the stored customer's loginAdditionalData.action is expected to be the
        // empty string.
        assertEquals("", CustomerHelper.getCustomer().loginAdditionalData.action)
    }

    @Test
    fun emailOfAnotherCustomerIsRefusedWithTheBackendsMessage() {
        openPage()
        confirm("ana.souza@example.com")
        // This address belongs to another customer in the backend data, so the toast shows the
        // backend's refusal text. The page stays open and the server's e-mail stays empty.
        waitFor { ShadowToast.getTextOfLatestToast() == "This e-mail address is already used by another account." }
        assertFalse(page.isFinishing)
        assertEquals("", customer["email"].asString)
    }

    @Test
    fun closeReturnsToTheApp() {
        openPage()
        // Close is found by the back button's accessibility label, which is its content
        // description.
        click(page.getString(R.string.accessibility_back_button))
        assertTrue(page.isFinishing)
    }
}
