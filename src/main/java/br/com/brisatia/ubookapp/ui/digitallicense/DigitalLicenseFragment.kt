/*
 * Loads the customer's data on IO and lists each bundle addon. An addon is marked exchanged when
 * one of the customer's licenses has the same catalogId as the addon's product. Rows that are not
 * exchanged open the exchange screen, while exchanged rows do nothing. The load runs again each
 * time the view is bound, and its job is cancelled with the view.
 */
package br.com.brisatia.ubookapp.ui.digitallicense

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.brisatia.ubookapp.R
import br.com.brisatia.ubookapp.adapter.DigitalLicenseListAdapter
import br.com.brisatia.ubookapp.app.Application
import br.com.brisatia.ubookapp.enums.ProductListItemType
import br.com.brisatia.ubookapp.model.ProductListItem
import br.com.brisatia.ubookapp.ui.digitallicense.exchange.DigitalLicenseExchangeFragment
import br.com.brisatia.ubookapp.ui.fragment.BackStackFragment
import com.brisatia.domain.Customer
import com.brisatia.systemservice.CustomerSystemService
import com.cioccarellia.kite.Kite
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The customer's digital licenses: the bundle addons of the customer, reloaded from the backend.
 * An addon whose book the customer holds a license for is shown as exchanged; another one opens
 * the exchange.
 */
class DigitalLicenseFragment : BackStackFragment() {

    private var job: Job? = null

    override fun getFragmentLayout(): Int = R.layout.fragment_digital_license

    override fun getViewBackgroundColor(): Int = Application.instance.appData.currentTheme.containerBackgroundColor

    override fun bindAll(view: View) {
        super.bindAll(view)
        val list = view.findViewById<RecyclerView>(R.id.contentView)
        list.layoutManager = LinearLayoutManager(context)
        showLoadingView()
        // The loading view shows first; the job is kept so that onDestroyView can cancel a load
        // still running.
        job = launch {
            val data = withContext(Dispatchers.IO) { CustomerSystemService.getData() }
            val customer = data.customer
            // Checked in order: a failed answer or a missing customer is an error, then an empty
            // addon list shows the empty message.
            when {
                !data.response.success || customer == null -> showErrorView(Kite.string[R.string.digital_license_error])
                customer.bundleDigitalLicenses.isNullOrEmpty() -> showErrorView(Kite.string[R.string.digital_license_empty])
                else -> {
                    showContentView()
                    list.adapter = DigitalLicenseListAdapter(items(customer), ::onItemClick)
                }
            }
        }
    }

    override fun onDestroyView() {
        job?.cancel()
        super.onDestroyView()
    }

    private fun items(customer: Customer): List<ProductListItem> {
        // The catalogIds the customer already holds a license for.
        val licensed = customer.licenses.orEmpty().map { it.catalogId }
        return customer.bundleDigitalLicenses.map { addon ->
            val exchanged = addon.product?.catalogId in licensed
            ProductListItem(if (exchanged) ProductListItemType.SUBSCRIPTION_ADDON_EXCHANGED else ProductListItemType.SUBSCRIPTION_ADDON, addon)
        }
    }

    private fun onItemClick(item: ProductListItem) {
        val addon = item.subscriptionAddon ?: return
        // Exchanged rows, and items without an addon, are ignored.
        if (item.type == ProductListItemType.SUBSCRIPTION_ADDON) {
            openFragment(DigitalLicenseExchangeFragment.newInstance(addon))
        }
    }

    companion object {
        fun newInstance() = DigitalLicenseFragment()
    }
}
