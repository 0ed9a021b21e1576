/*
 * Builds the Account tab's list of four options and sends each tap to its screen. bindAll runs
 * after createAll and puts a vertical RecyclerView over options(). AccountOptionListAdapter calls
 * back onOptionClick with the tapped item. Three of the options push a fragment with openFragment,
 * which stacks it in the enclosing tab so that back pops it. The test option starts an activity
 * through AppUtil instead.
 */
package br.com.brisatia.ubookapp.ui.fragment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.brisatia.ubookapp.R
import br.com.brisatia.ubookapp.adapter.AccountOptionListAdapter
import br.com.brisatia.ubookapp.app.Application
import br.com.brisatia.ubookapp.model.AccountOptionItem
import br.com.brisatia.ubookapp.model.AccountOptionItem.Action
import br.com.brisatia.ubookapp.ui.digitallicense.DigitalLicenseFragment
import br.com.brisatia.ubookapp.utils.AppUtil
import com.cioccarellia.kite.Kite

/* The Account tab's root: the customer's options, each opening its screen. */
class AccountFragment : BackStackFragment() {

    override fun getFragmentLayout(): Int = R.layout.fragment_account

    override fun getViewBackgroundColor(): Int = Application.instance.appData.currentTheme.containerBackgroundColor

    override fun bindAll(view: View) {
        super.bindAll(view)
        val list = view.findViewById<RecyclerView>(R.id.rvAccountOptions)
        list.layoutManager = LinearLayoutManager(context)
        // The list is built again on every bindAll, so a view recreated after coming back from a
        // pushed screen shows the same four options.
        list.adapter = AccountOptionListAdapter(options(), ::onOptionClick)
    }

    /**
     * The order of this list is the order in which the items are handed to the adapter.
     */
    private fun options() = listOf(
        option(Action.MANAGE_SUBSCRIPTIONS, R.string.account_settings_title, R.string.account_settings_subtitle),
        option(Action.PURCHASE_HISTORY, R.string.account_purchase_history_title, R.string.account_purchase_history_subtitle),
        option(Action.DIGITAL_LICENSE, R.string.account_digital_license_title, R.string.account_digital_license_subtitle),
        option(Action.GO_TO_TEST, R.string.account_test_title, R.string.account_test_subtitle)
    )

    /**
     * Every option shares the DEFAULT type and the same two icons, and only the action and texts
     * differ. The texts are resolved through Kite when the view binds.
     */
    private fun option(action: Action, title: Int, subTitle: Int) = AccountOptionItem(
        AccountOptionItem.Type.DEFAULT, action, Kite.string.get(title), Kite.string.get(subTitle),
        R.drawable.ic_account_option, R.drawable.ic_account_arrow
    )

    private fun onOptionClick(item: AccountOptionItem) {
        // An action outside the four branches falls to else and does nothing.
        when (item.action) {
            Action.MANAGE_SUBSCRIPTIONS -> openFragment(SettingsFragment.newInstance())
            Action.PURCHASE_HISTORY -> openFragment(PurchaseHistoryFragment.newInstance())
            Action.DIGITAL_LICENSE -> openFragment(DigitalLicenseFragment.newInstance())
            // This branch starts an activity rather than pushing a fragment, so it adds nothing to
            // the tab's back stack.
            Action.GO_TO_TEST -> AppUtil.goToTestActivity(context)
            else -> Unit
        }
    }
}
