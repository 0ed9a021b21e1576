/*
 * Builds the app's settings screen from a preference XML and wires each entry to stored settings,
 * player controls, help, storage cleanup and subscription actions. `onCreate` inflates the
 * preferences through the base class, removes the groups that `EnvironmentUtil` or the marketplace
 * turn off, and attaches click and change listeners to the rest. Most change listeners write the
 * new value both to `SharedDataHelper` and, for the Wi-Fi flags, to
 * `Application.instance.appData`. Purchase recovery runs in a background service and reports back
 * through EventBus. A random tag lets this fragment react only to its own run, and only while it
 * is started.
 */
package br.com.brisatia.ubookapp.ui.fragment

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.preference.CheckBoxPreference
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceScreen

import br.com.brisatia.ubookapp.R
import br.com.brisatia.ubookapp.app.Application
import br.com.brisatia.ubookapp.enums.PopupWebMethodType
import br.com.brisatia.ubookapp.event.EventProcessIAPPurchasesFinished
import br.com.brisatia.ubookapp.systemservice.PopupWebSystemService
import br.com.brisatia.ubookapp.ui.activity.VoucherActivity
import br.com.brisatia.ubookapp.utils.AppUtil
import br.com.brisatia.ubookapp.utils.EnvironmentUtil
import br.com.brisatia.ubookapp.utils.PlayerUtil
import br.com.brisatia.ubookapp.utils.UIUtil
import br.com.brisatia.ubookapp.utils.Utils

import com.cioccarellia.kite.Kite
import com.brisatia.core.ApplicationCore
import com.brisatia.domain.ReferenceAction
import com.brisatia.domain.ReferenceScreen
import com.brisatia.helper.EnvironmentHelper
import com.brisatia.helper.MarketplaceHelper
import com.brisatia.helper.SharedDataHelper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SettingsFragment : PreferenceFragmentCompat(), CoroutineScope {

    /**
     * Coroutines launched without a dispatcher run on the main thread, so UI work after events or
     * background jobs can touch views directly.
     */
    override val coroutineContext: MainCoroutineDispatcher = Dispatchers.Main
    /**
     * Replaced by a fresh random tag on each recovery request. Finished events whose tag does not
     * match, including ones from earlier requests, are ignored.
     */
    private var processIABPurchasesFinishedTag = "0"

    /**
     * Registration is tied to `onStart`/`onStop`, so purchase-finished events posted while the
     * fragment is stopped are not delivered here.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * `PreferenceFragmentCompat.onCreate` calls `onCreatePreferences`, so the preference tree
     * exists only after `super.onCreate`. Every `findPreference` below depends on that order.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        val prefCategoryBuildNumber = this.findPreference<Preference>("prefCategoryBuildNumber")
        val prefCategorySDKVersion = this.findPreference<Preference>("prefCategorySDKVersion")
        val prefCategoryAndroidVersion = this.findPreference<Preference>("prefCategoryAndroidVersion")
        // These three keys are cast to a non-null `CheckBoxPreference`, so the XML must define
        // them with that type or `onCreate` throws. The other lookups are null-tolerant.
        val prefChoiceOfDownloadNetwork = this.findPreference<Preference>("prefChoiceOfDownloadNetwork") as CheckBoxPreference
        val prefChoiceOfVideoAutoPlay = this.findPreference<Preference>("prefChoiceOfVideoAutoPlay") as CheckBoxPreference
        val prefChoiceOfKidsMode = this.findPreference<Preference>("prefChoiceOfKidsModeOnly") as CheckBoxPreference
        val prefCategoryHelp = this.findPreference<Preference>("prefCategoryHelp")
        val prefStorageClean = this.findPreference<Preference>("storageClean")
        val prefSettingsPlayer = findPreference<PreferenceCategory>("settingsPlayer")
        val prefSettingsVideo = findPreference<PreferenceCategory>("settingsVideo")
        val prefManageSubscriptionsCategory = findPreference<PreferenceCategory>("manageSubscriptionsCategory")
        val prefSubscriptionDetails = this.findPreference<Preference>("subscriptionDetails")
        val prefScreen = this.findPreference<PreferenceScreen>("prefScreen")

        // Each subscription option below follows the same pattern. When its environment flag is
        // on, a click handler is attached. Otherwise the entry is removed from the
        // manage-subscriptions category.
        if (EnvironmentUtil.showSettingsOptionsSubscriptionDetails()) {
            prefSubscriptionDetails?.onPreferenceClickListener = Preference.OnPreferenceClickListener {
                PopupWebSystemService.openURL(
                    context,
                    MarketplaceHelper.getMarketplaceUrl() + "/backend/viewSubscriptionDetails",
                    PopupWebMethodType.POST,
                    ReferenceAction("settings", "configurações"),
                    ReferenceScreen("settings", "Configurações"),
                    ReferenceAction("settings", "pricing-page"),
                    ReferenceScreen("settings", "Configurações"),
                    null
                )
                true
            }
        } else {
            prefSubscriptionDetails?.let {
                prefManageSubscriptionsCategory?.removePreference(it)
            }
        }

        val prefUseVoucher = findPreference<Preference>("useVoucher")
        if (EnvironmentUtil.showSettingsOptionsVoucherSubscription()) {
            prefUseVoucher?.onPreferenceClickListener = Preference.OnPreferenceClickListener {
                val intent = Intent(activity, VoucherActivity::class.java)
                startActivity(intent)
                true
            }
        } else {
            prefUseVoucher?.let {
                prefManageSubscriptionsCategory?.removePreference(it)
            }
        }

        // Google
        val prefRetrieveGooglePurchases = findPreference<Preference>("retrieveGooglePurchases")
        val prefManageGoogleSubscriptions = findPreference<Preference>("manageGoogleSubscriptions")
        // The two store-related entries share one flag, so they are shown or removed together.
        if (EnvironmentUtil.showSettingsOptionsIabSubscription()) {
            prefRetrieveGooglePurchases?.onPreferenceClickListener = Preference.OnPreferenceClickListener {
                showProgressDialogRecoverIABPurchases()

                // Set before the service starts so that the tag matches the finished event it
                // sends.
                processIABPurchasesFinishedTag = UIUtil.randomString(8)
                AppUtil.startProcessIABPurchasesBackgroundService(activity, processIABPurchasesFinishedTag, true)
                true
            }

            prefManageGoogleSubscriptions?.onPreferenceClickListener = Preference.OnPreferenceClickListener {
                try {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + activity?.packageName)
                        )
                    )
                } catch (e: Exception) {
                    // Do nothing
                }
                true
            }
        } else {
            prefRetrieveGooglePurchases?.let {
                prefManageSubscriptionsCategory?.removePreference(it)
            }
            prefManageGoogleSubscriptions?.let {
                prefManageSubscriptionsCategory?.removePreference(it)
            }
        }

        val prefCancelSubscription = findPreference<Preference>("cancelSubscription")
        if (EnvironmentUtil.showSettingsOptionsCancelSubscription()) {
            prefCancelSubscription?.onPreferenceClickListener = Preference.OnPreferenceClickListener {
                PopupWebSystemService.openURL(
                    context,
                    MarketplaceHelper.getMarketplaceUrl() + "/backend/viewCancelSubscription",
                    PopupWebMethodType.POST,
                    ReferenceAction("settings", "configurações"),
                    ReferenceScreen("settings", "Configurações"),
                    ReferenceAction("settings", "pricing-page"),
                    ReferenceScreen("settings", "Configurações"),
                    null
                )
                true
            }
        } else {
            prefCancelSubscription?.let {
                prefManageSubscriptionsCategory?.removePreference(it)
            }
        }

        /* Preferences */
        val prefForwardPref = findPreference<ListPreference>("forwardPref")
        val prefRewindPref = findPreference<ListPreference>("rewindPref")
        val prefSpeedPref = findPreference<ListPreference>("speedPref")

        // The player group is either fully wired or removed from the screen as a whole.
        if (EnvironmentUtil.showSettingsOptionsPlayerSettings()) {
            // List entry values arrive as strings. For example, a value of "30" is stored as the
            // integer 30. Returning `true` lets the preference persist the choice.
            prefForwardPref?.onPreferenceChangeListener = Preference.OnPreferenceChangeListener { _, newValue ->
                SharedDataHelper.setPlayerFowardTime((newValue as String).toInt())
                true
            }

            // Seeds the selection from the stored time. `setValueIndex` does not invoke the change
            // listener, so seeding does not write the value back.
            prefForwardPref?.setValueIndex(Utils.getForwardRewindIndex(SharedDataHelper.getPlayerFowardTime()))

            prefRewindPref?.onPreferenceChangeListener = Preference.OnPreferenceChangeListener { _, newValue ->
                SharedDataHelper.setPlayerRewindTime((newValue as String).toInt())
                true
            }

            prefRewindPref?.setValueIndex(Utils.getForwardRewindIndex(SharedDataHelper.getPlayerRewindTime()))

            // Speed is stored and also applied to the player at once, so any current playback
            // changes speed without a restart.
            prefSpeedPref?.onPreferenceChangeListener = Preference.OnPreferenceChangeListener { _, newValue ->
                (newValue as String).toFloat().let {
                    SharedDataHelper.setPlayerSpeedValue(it)
                    PlayerUtil.changePlaybackSpeed(it)
                }
                true
            }

            // Same seeding as above, mapping the stored float speed to its list index.
            prefSpeedPref?.setValueIndex(Utils.getSpeedIndex(SharedDataHelper.getPlayerSpeedValue()))
        } else {
            prefSettingsPlayer?.let {
                prefScreen?.removePreference(it)
            }
        }
        /* Preferences */

        prefCategoryHelp?.onPreferenceClickListener = Preference.OnPreferenceClickListener {
            // The text file is written before the email is composed, so the issue email can use
            // what was just written.
            Utils.writeTxtFile(requireActivity())
            Utils.sendEmailWithIssue(requireActivity())
            true
        }

        // Cleanup starts only after the user confirms. A progress dialog is shown first, and the
        // work then runs on the IO dispatcher off the main thread.
        prefStorageClean?.onPreferenceClickListener = Preference.OnPreferenceClickListener {
            UIUtil.showDoubleChoiceAlert(
                requireActivity(),
                Kite.string.get(R.string.settings_storage_clean_dialog),
                Kite.string.get(R.string.settings_storage_title),
                Kite.string.get(R.string.dialog_yes_button),
                Kite.string.get(R.string.dialog_no_button)
            ) {
                UIUtil.showProgressDialog(
                    requireActivity(),
                    Kite.string.get(R.string.dialog_title),
                    Kite.string.get(R.string.dialog_progress_processing),
                    false
                )
                // Launched in this fragment's scope with the dispatcher overridden to IO. The
                // fragment itself is passed in.
                launch(Dispatchers.IO) {
                    cleanStorageInBackground(this@SettingsFragment)
                }
            }
            true
        }

        // Only ever checks the box. When the flag is false, the checkbox keeps whatever state the
        // preference already had.
        if (Application.instance.appData.isCurrentNetworkChoiceAsWifi)
            prefChoiceOfDownloadNetwork.isChecked = true

        if (EnvironmentUtil.showSettingsOptionsVideoSettings()) {
            // As with the download choice, this only checks the box when the stored flag is true.
            if (Application.instance.appData.isCurrentAutoPlayOnlyOnWifi)
                prefChoiceOfVideoAutoPlay.isChecked = true
        } else {
            prefSettingsVideo?.let {
                prefScreen?.removePreference(it)
            }
        }

        // Keeps the in-memory app data and the stored setting in step on every toggle.
        prefChoiceOfDownloadNetwork.onPreferenceChangeListener =
            Preference.OnPreferenceChangeListener { _, newValue ->
                val newBoolean = newValue as Boolean
                Application.instance.appData.isCurrentNetworkChoiceAsWifi = newBoolean
                SharedDataHelper.setDownloadOnlyOnWifi(newBoolean)
                true
            }

        prefChoiceOfVideoAutoPlay.onPreferenceChangeListener =
            Preference.OnPreferenceChangeListener { _, newValue ->
                val newBoolean = newValue as Boolean
                Application.instance.appData.isCurrentAutoPlayOnlyOnWifi = newBoolean
                SharedDataHelper.setAutoPlayOnlyOnWifi(newBoolean)
                true
            }

        // The kids category stays only when the marketplace has kids mode and isBrisatiaKids() is
        // false; otherwise the whole category is removed.
        if (ApplicationCore.shared().marketplace.hasKidsMode && !EnvironmentHelper.isBrisatiaKids()) {
            // The checkbox is seeded from storage before the listener is attached, so the seeding
            // does not reach the listener.
            prefChoiceOfKidsMode.isChecked = SharedDataHelper.getStartOnKidsMode()
            prefChoiceOfKidsMode.onPreferenceChangeListener =
                Preference.OnPreferenceChangeListener { _, newValue ->
                    val newBoolean = newValue as Boolean
                    // Both branches store the new boolean as it is, so this amounts to
                    // `setStartOnKidsMode(newBoolean)`.
                    if (newBoolean) {
                        SharedDataHelper.setStartOnKidsMode(true)
                    } else {
                        SharedDataHelper.setStartOnKidsMode(false)
                    }
                    true
                }
        } else {
            val prefCategoryKids = findPreference<PreferenceCategory>("prefCategoryKids")
            prefCategoryKids?.let {
                prefScreen?.removePreference(it)
            }
        }

        // Shown as the short app version followed by the full version in parentheses.
        prefCategoryBuildNumber?.summary =
            "APP ${ApplicationCore.shared().deviceData.appShortVersion} (${ApplicationCore.shared().deviceData.appVersion})"
        prefCategorySDKVersion?.summary = "SDK ${ApplicationCore.shared().version}"
        // Reports the device OS release name together with its numeric API level.
        prefCategoryAndroidVersion?.summary = "ANDROID ${Build.VERSION.RELEASE} API ${Build.VERSION.SDK_INT}"
    }

    /**
     * Shown when a purchase recovery starts.
     */
    private fun showProgressDialogRecoverIABPurchases() {
        UIUtil.showProgressDialog(
            activity,
            Kite.string.get(R.string.dialog_title),
            Kite.string.get(R.string.dialog_progress_processing),
            false
        )
    }

    /**
     * POSTING runs this on the thread that posted the event, which may not be the main thread. The
     * `launch` below moves the follow-up onto the main dispatcher.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onEventProcessIAPPurchasesFinished(event: EventProcessIAPPurchasesFinished?) {
        event?.let {
            // A null event or one carrying another tag is dropped. The initial "0" tag applies
            // before any recovery has been requested.
            if (it.tagIsEqual(processIABPurchasesFinishedTag)) {
                launch {
                    processIabPurchasesFinished(event, this@SettingsFragment)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base class always returns the list container view here, so the non-null assertion
        // holds.
        val view = super.onCreateView(inflater, container, savedInstanceState)!!
        // Tints the whole settings list with the current theme's container background color.
        view.setBackgroundColor(
            Kite.color.get(Application.instance.appData.currentTheme.containerBackgroundColor)
        )
        return view
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // This XML must contain every key looked up in `onCreate`, including the three checkbox
        // keys that are cast without a null check.
        addPreferencesFromResource(R.xml.preferences)
    }

    companion object {
        /**
         * Makes `newInstance` callable as a static method from Java code.
         */
        @JvmStatic
        fun newInstance() = SettingsFragment()
    }
}
