/*
 * Robolectric tests that start MainActivity against the BackendRule server, open Account >
 * Settings by clicking the Account tab and a row, and then act on preferences the way a user
 * would. Each action is followed by draining the main looper, so that posted work, dialogs and
 * fragment transactions finish before anything is checked. The tests look at what the app stores
 * in SharedDataHelper and in the Application data objects, at the activities the screen starts, at
 * the dialogs it shows and at files on disk. Some tests leave with the back button and open
 * Settings again, so that the checks run against a freshly built screen.
 */
package br.com.brisatia.ubookapp

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.preference.CheckBoxPreference
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.recyclerview.widget.RecyclerView
import br.com.brisatia.ubookapp.app.Application
import br.com.brisatia.ubookapp.dialog.CustomDialog
import br.com.brisatia.ubookapp.event.EventProcessIAPPurchasesFinished
import br.com.brisatia.ubookapp.testutil.BackendRule
import br.com.brisatia.ubookapp.testutil.waitFor
import br.com.brisatia.ubookapp.ui.activity.MainActivity
import br.com.brisatia.ubookapp.ui.activity.PopupWebActivity
import br.com.brisatia.ubookapp.ui.activity.TestActivity
import br.com.brisatia.ubookapp.ui.activity.VoucherActivity
import br.com.brisatia.ubookapp.ui.fragment.SettingsFragment
import com.brisatia.core.ApplicationCore
import com.brisatia.domain.Marketplace
import com.brisatia.domain.Product
import com.brisatia.helper.CustomerHelper
import com.brisatia.helper.MarketplaceHelper
import com.brisatia.helper.SharedDataHelper
import com.brisatia.repository.MyProductRepository
import com.brisatia.systemservice.SystemService
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/* Account > Settings from the app's start, as a user reaches it. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    /**
     * The rule starts the backend and points the app at it before each test, so anything built
     * later talks to that server.
     */
    @get:Rule
    val backend = BackendRule()

    /**
     * The activity is built on first use, which comes after the rule's setup has run. It also
     * waits until the guest customer has loaded, because several Settings rows depend on that
     * customer.
     */
    private val activity: MainActivity by lazy {
        Robolectric.buildActivity(MainActivity::class.java).setup().get().also {
            waitFor { CustomerHelper.getCustomer() != null }
        }
    }
    /**
     * The getter reads Application.instance on every access instead of keeping a copy.
     */
    private val app get() = Application.instance

    /**
     * This runs every task queued on the main looper, such as click handlers and fragment commits.
     * It does not wait for background threads; waitFor is used for that.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The Account tab fragment is found by a tag equal to the tab's id as a string. The row must
     * already have a laid-out view holder at that adapter position, or the !! throws.
     */
    private fun openAccountRow(position: Int): Fragment {
        activity.findViewById<View>(R.id.tabAccount).performClick()
        idle()
        val tab = activity.supportFragmentManager.findFragmentByTag(R.id.tabAccount.toString())!!
        tab.requireView().findViewById<RecyclerView>(R.id.rvAccountOptions).findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
        return tab
    }

    /**
     * Row 0 of the Account list puts the SettingsFragment into the tab's own child placeholder,
     * not into the activity's fragment manager.
     */
    private fun openSettings() = openAccountRow(0).childFragmentManager.findFragmentById(R.id.fragment_placeholder) as SettingsFragment

    private fun SettingsFragment.click(key: String) {
        findPreference<Preference>(key)!!.performClick()
        idle()
    }

    /**
     * The value is turned into its entry index before the click. For example,
     * choose("forwardPref", "15") clicks the list row whose entry value is "15" in the dialog that
     * the click opened.
     */
    private fun SettingsFragment.choose(key: String, value: String) {
        val list = findPreference<ListPreference>(key)!!
        click(key)
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, list.findIndexOfValue(value), 0)
        idle()
    }

    /**
     * Only CheckBoxPreference keys work here, since any other type gives null and the !! throws.
     */
    private fun SettingsFragment.checked(key: String) = findPreference<CheckBoxPreference>(key)!!.isChecked

    @Test
    fun accountTestRowOpensTheTestScreen() {
        // Row 3 of the Account list starts TestActivity. The test checks only the intent that was
        // recorded as started.
        openAccountRow(3)
        assertEquals(TestActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun togglesAndListsAreStoredAndShownAgain() {
        openSettings().apply {
            // Each click toggles a checkbox once. The checks below expect false, false and true
            // afterwards, so these three started as true, true and false.
            listOf("prefChoiceOfDownloadNetwork", "prefChoiceOfVideoAutoPlay", "prefChoiceOfKidsModeOnly").forEach { click(it) }
            choose("forwardPref", "15")
            choose("rewindPref", "45")
            choose("speedPref", "1.5")
        }
        // The persisted flag and the in-memory copy in appData must both have turned off.
        assertFalse(SharedDataHelper.getDownloadOnlyOnWifi() || app.appData.isCurrentNetworkChoiceAsWifi)
        assertFalse(SharedDataHelper.getAutoPlayOnlyOnWifi() || app.appData.isCurrentAutoPlayOnlyOnWifi)
        assertTrue(SharedDataHelper.getStartOnKidsMode())
        // The list values are stored as strings but read back as integers, so "15" and "45" become
        // 15 and 45.
        assertEquals(listOf(15, 45), listOf(SharedDataHelper.getPlayerFowardTime(), SharedDataHelper.getPlayerRewindTime()))
        assertEquals(1.5f, SharedDataHelper.getPlayerSpeedValue())
        // Choosing a speed also updates the live player state, not only the stored preference.
        assertEquals(1.5f, app.playerData.playbackSpeed)

        // Going back closes Settings, so the next openSettings builds new preference rows from
        // stored values.
        activity.onBackPressed()
        idle()
        openSettings().apply {
            assertEquals(listOf(false, false, true), listOf(checked("prefChoiceOfDownloadNetwork"), checked("prefChoiceOfVideoAutoPlay"), checked("prefChoiceOfKidsModeOnly")))
            // ListPreference.value holds the chosen entry value as a string, so "1.5" here matches
            // 1.5f stored as a float.
            assertEquals(listOf("15", "45", "1.5"), listOf("forwardPref", "rewindPref", "speedPref").map { findPreference<ListPreference>(it)!!.value })
        }
    }

    @Test
    fun versionRowsAndRowsOfTheMarketplace() {
        val settings = openSettings()
        // The summaries of the two version rows carry the app build text and the Android release
        // with its API level.
        assertEquals("APP 12.2.6 (598)", settings.findPreference<Preference>("prefCategoryBuildNumber")!!.summary)
        assertEquals("ANDROID 15 API 35", settings.findPreference<Preference>("prefCategoryAndroidVersion")!!.summary)
        assertNotNull(settings.findPreference<Preference>("cancelSubscription"))
        assertNotNull(settings.findPreference<Preference>("prefCategoryKids"))

        // A marketplace whose store sells no subscriptions and that has no kids mode loses both rows.
        val core = ApplicationCore.shared()
        // The marketplace is turned into a JSON tree and only the two flags are overwritten. Every
        // other field therefore keeps its value when the object is rebuilt.
        val changed = SystemService.GSON.toJsonTree(core.marketplace).asJsonObject.apply {
            addProperty("hasGoogleSubscription", false)
            addProperty("hasKidsMode", false)
        }
        // Writing the core's private field through reflection makes the next Settings build read
        // the changed marketplace.
        ApplicationCore::class.java.getDeclaredField("mMarketplace").apply { isAccessible = true }
            .set(core, SystemService.GSON.fromJson(changed, Marketplace::class.java))
        activity.onBackPressed()
        idle()
        // These two rows are expected to be gone once both marketplace flags are false.
        openSettings().apply {
            assertNull(findPreference<Preference>("retrieveGooglePurchases"))
            assertNull(findPreference<Preference>("prefCategoryKids"))
        }
    }

    @Test
    fun subscriptionDetailsPostTheTokenAndShowTheCustomersPage() {
        // Robolectric only records the started intent, so the test builds PopupWebActivity from
        // that intent itself.
        openSettings().click("subscriptionDetails")
        val intent = shadowOf(activity).nextStartedActivity
        val popup = Robolectric.buildActivity(PopupWebActivity::class.java, intent).setup().get()
        val web = shadowOf(popup.findViewById<WebView>(R.id.wvPopupWeb))
        // The page is loaded after a background request returns, so the test polls until the
        // WebView has received data.
        waitFor { web.lastLoadDataWithBaseURL != null }
        // The base URL is the marketplace URL plus the subscription-details path. The body must
        // contain the guest's name and the no-subscription message.
        assertEquals(MarketplaceHelper.getMarketplaceUrl() + "/backend/viewSubscriptionDetails", web.lastLoadDataWithBaseURL.baseUrl)
        // Passing the page data as the failure message shows the whole page when the check fails.
        assertTrue(web.lastLoadDataWithBaseURL.data, web.lastLoadDataWithBaseURL.data.contains("<p>Visitante</p><p>You have no subscription.</p>"))
    }

    @Test
    fun voucherRefusesAnEmptyCodeAndAppliesAGoodOne() {
        openSettings().click("useVoucher")
        val voucher = Robolectric.buildActivity(VoucherActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val message = voucher.findViewById<TextView>(R.id.tvVoucherMessage)
        // An empty code is refused straight away without a request, so the message can be checked
        // with no wait.
        voucher.findViewById<View>(R.id.btUseVoucher).performClick()
        assertEquals(voucher.getString(R.string.voucher_empty_code), message.text.toString())

        // The backend accepts this code, and the message changes only after its reply, which is
        // why waitFor follows.
        voucher.findViewById<EditText>(R.id.etVoucherCode).setText("bemvindo30")
        voucher.findViewById<View>(R.id.btUseVoucher).performClick()
        waitFor { message.text.toString() == voucher.getString(R.string.voucher_applied) }
        // Applying the voucher updates the stored customer, which now has a subscription.
        assertTrue(CustomerHelper.getCustomer().hasSubscription)
    }

    @Test
    fun restoreWithNoPurchasesClosesTheDialogOnItsOwnFinishOnly() {
        // The preference is clicked without idling, so the progress dialog can still be pending
        // when the event below is posted.
        openSettings().findPreference<Preference>("retrieveGooglePurchases")!!.performClick()
        // A finish event whose first argument is "another" is posted first. The test expects it
        // not to close the restore's progress dialog.
        EventBus.getDefault().post(EventProcessIAPPurchasesFinished("another", 2, false, ""))
        waitFor { app.appData.progressDialog == null }
        // getShownDialogs lists dialogs in the order they were shown. Exactly two are expected:
        // the processing progress and then the "no purchases" message.
        val messages = ShadowDialog.getShownDialogs().map { it.findViewById<TextView>(android.R.id.message).text.toString() }
        assertEquals(listOf(R.string.dialog_progress_processing, R.string.settings_purchases_none).map { activity.getString(it) }, messages)
    }

    @Test
    fun helpMailsTheReport() {
        openSettings().click("prefCategoryHelp")
        // The started intent wraps the mail intent in EXTRA_INTENT, as a chooser does, so the send
        // intent is taken out of it.
        val mail = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, mail.action)
        // The attachment is a content URI from the app's FileProvider, not a plain file path.
        assertEquals(BuildConfig.FILE_PROVIDER, mail.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.authority)
        // The report is written to help/report.txt under filesDir before it is sent, and it
        // includes the app build text.
        assertTrue(File(activity.filesDir, "help/report.txt").readText().contains("APP 12.2.6 (598)"))
    }

    @Test
    fun cleanStorageRemovesDownloadsAndCaches() {
        // One file is put under downloads and one under the cache directory, so the clean must
        // remove both kinds.
        val files = listOf(File(activity.filesDir, "downloads/101/1011.mp3"), File(activity.cacheDir, "cover.jpg"))
        files.forEach { it.parentFile!!.mkdirs(); it.writeText("data") }
        // The first product in the backend data is marked as downloaded. Its catalog id, 101, is
        // checked below.
        MyProductRepository.setDownloaded(SystemService.GSON.fromJson(backend.server.data.getAsJsonArray("products")[0], Product::class.java), true)
        openSettings().click("storageClean")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The test waits for both the progress dialog to close and both files to disappear, since
        // the deletion runs in the background.
        waitFor { app.appData.progressDialog == null && files.none { it.exists() } }
        assertFalse(MyProductRepository.isDownloadedByCatalogId(101))
        // The last dialog shown is the progress dialog itself; no further dialog appears after it
        // closes.
        assertTrue(ShadowDialog.getLatestDialog() is CustomDialog.CustomProgressDialog)
    }
}
