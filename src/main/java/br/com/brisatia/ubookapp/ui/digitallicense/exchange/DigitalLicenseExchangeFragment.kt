package br.com.brisatia.ubookapp.ui.digitallicense.exchange

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.brisatia.ubookapp.R
import br.com.brisatia.ubookapp.app.Application
import br.com.brisatia.ubookapp.enums.ViewModelDataStatusEnum
import br.com.brisatia.ubookapp.ui.digitallicense.exchange.adapters.DigitalLicenseExchangeAdapter
import br.com.brisatia.ubookapp.ui.digitallicense.exchange.viewmodels.DigitalLicenseExchangeViewModel
import br.com.brisatia.ubookapp.ui.fragment.BackStackFragment
import com.brisatia.domain.Product
import com.brisatia.domain.SubscriptionAddon
import com.brisatia.enumerator.LoadStateEnum
import com.cioccarellia.kite.Kite
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Exchange of a digital license addon for a book: the grid of the addon's library, loaded page
 * by page as the end of the list shows; a tap selects a book, confirm exchanges the license for
 * it and, once done, goes back to the licenses.
 */
class DigitalLicenseExchangeFragment : BackStackFragment(), DigitalLicenseExchangeAdapter.DigitalLicenseExchangeAdapterListener {

    val viewModel: DigitalLicenseExchangeViewModel by lazy {
        ViewModelProvider(this).get(DigitalLicenseExchangeViewModel::class.java)
    }
    private lateinit var adapter: DigitalLicenseExchangeAdapter
    private lateinit var btConfirm: Button
    private var shownCount = 0
    private var job: Job? = null

    override fun onGetArguments(arguments: Bundle) {
        val addon: SubscriptionAddon? = arguments.getParcelable(ARG_ADDON)
        viewModel.sourceSubscriptionAddon = addon
        viewModel.product = addon?.product
    }

    override fun getFragmentLayout(): Int = R.layout.fragment_digital_license_exchange

    override fun getViewBackgroundColor(): Int = Application.instance.appData.currentTheme.containerBackgroundColor

    override fun bindAll(view: View) {
        super.bindAll(view)
        adapter = DigitalLicenseExchangeAdapter(context, viewModel.productList, 0, viewModel.targetProduct)
        adapter.listener = this
        shownCount = 0
        val layoutManager = GridLayoutManager(context, if (Application.instance.appData.isTablet) 4 else 2)
        val rvBooks = view.findViewById<RecyclerView>(R.id.rvBooks)
        rvBooks.layoutManager = layoutManager
        rvBooks.adapter = adapter
        rvBooks.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The last book shows: the next page, or the page that failed, is loaded.
                if (adapter.itemCount > 0 && layoutManager.findLastVisibleItemPosition() == adapter.itemCount - 1
                    && !viewModel.reachedEndOfList && !viewModel.isRemoteDataLoading) {
                    if (viewModel.remoteDataLoadState == LoadStateEnum.LOADED) viewModel.incrementStartItem()
                    viewModel.refresh()
                }
            }
        })
        btConfirm = view.findViewById(R.id.btConfirm)
        btConfirm.setOnClickListener { viewModel.onExchangeProduct() }
        job = launch {
            launch { viewModel.data.collect { onBooks(it.status) } }
            viewModel.exchangeProductData.collect { onExchange(it.status) }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.onFragmentVisible()
    }

    override fun onPause() {
        viewModel.onFragmentNotVisible()
        super.onPause()
    }

    override fun onDestroyView() {
        job?.cancel()
        super.onDestroyView()
    }

    override fun onDigitalLicenseSelectedItem(product: Product) {
        viewModel.targetProduct = product
    }

    private fun onBooks(status: ViewModelDataStatusEnum?) {
        val list = viewModel.productList
        when (status) {
            ViewModelDataStatusEnum.LOAD_START -> if (list.isEmpty()) showLoadingView()
            ViewModelDataStatusEnum.LOAD_SUCCESS -> {
                // A page shorter than maxItems is the library's last.
                if (list.size - shownCount < viewModel.maxItems) viewModel.hasReachedEndOfList()
                shownCount = list.size
                showContentView()
                adapter.notifyDataSetChanged()
            }
            ViewModelDataStatusEnum.LOAD_ERROR -> showMessage(R.string.digital_license_exchange_error, list.isEmpty())
            else -> Unit
        }
    }

    private fun onExchange(status: ViewModelDataStatusEnum?) {
        btConfirm.isEnabled = status != ViewModelDataStatusEnum.LOAD_START
        when (status) {
            ViewModelDataStatusEnum.LOAD_EMPTY -> showMessage(R.string.digital_license_exchange_empty, false)
            ViewModelDataStatusEnum.LOAD_ERROR -> showMessage(R.string.digital_license_exchange_refused, false)
            ViewModelDataStatusEnum.LOAD_SUCCESS -> {
                showMessage(R.string.digital_license_exchange_success, false)
                onBackPressed()
            }
            else -> Unit
        }
    }

    /* In place of the books when there are none, else as a toast. */
    private fun showMessage(message: Int, inPlace: Boolean) {
        if (inPlace) {
            showErrorView(Kite.string[message])
        } else {
            Toast.makeText(Application.instance, message, Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        private const val ARG_ADDON = "subscriptionAddon"

        fun newInstance(addon: SubscriptionAddon): DigitalLicenseExchangeFragment {
            val fragment = DigitalLicenseExchangeFragment()
            fragment.arguments = Bundle().apply { putParcelable(ARG_ADDON, addon) }
            return fragment
        }
    }
}
