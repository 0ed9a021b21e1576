/*
 * Loads the customer's purchases and shows them in a grid. bindAll makes an empty adapter, shows
 * loading and launches on BaseFragment's main-thread scope. The fetch runs on IO, and the result
 * chooses the error message, the empty message or the content. The job is cancelled in
 * onDestroyView. Tapping a product pushes its details, and the add button toggles the product in
 * MyProductRepository under MY_PRODUCT_LIST_ID, then has the adapter redraw that row.
 */
package br.com.brisatia.ubookapp.ui.fragment

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.brisatia.ubookapp.R
import br.com.brisatia.ubookapp.adapter.PurchaseHistoryListAdapter
import br.com.brisatia.ubookapp.app.Application
import com.brisatia.domain.MyProduct
import com.brisatia.domain.Product
import com.brisatia.repository.MyProductRepository
import com.brisatia.systemservice.PurchaseHistorySystemService
import com.cioccarellia.kite.Kite
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Date

/**
 * The customer's purchased products, loaded from the backend into a grid. Each one can be added
 * to or removed from my list (MyProductRepository, list MY_PRODUCT_LIST_ID); a product opens its
 * details.
 */
class PurchaseHistoryFragment : BackStackFragment(), PurchaseHistoryListAdapter.PurchaseHistoryListListener {

    /**
     * Made again on every bindAll, so it always belongs to the current view.
     */
    private lateinit var adapter: PurchaseHistoryListAdapter
    private var job: Job? = null

    override fun getFragmentLayout(): Int = R.layout.fragment_purchase_history

    override fun getViewBackgroundColor(): Int = Application.instance.appData.currentTheme.containerBackgroundColor

    override fun bindAll(view: View) {
        super.bindAll(view)
        // Starts empty, and updateItems fills it once the load succeeds.
        adapter = PurchaseHistoryListAdapter(context, ArrayList(), R.layout.list_item_purchase_history, MY_PRODUCT_LIST_ID)
        adapter.listener = this
        // The grid is the contentView itself, so showContentView reveals it while loading and
        // error hide it.
        val list = view.findViewById<RecyclerView>(R.id.contentView)
        // Four columns on tablets, two on phones.
        list.layoutManager = GridLayoutManager(context, if (Application.instance.appData.isTablet) 4 else 2)
        list.adapter = adapter
        showLoadingView()
        job = launch {
            val data = withContext(Dispatchers.IO) { PurchaseHistorySystemService.getList() }
            when {
                !data.response.success -> showErrorView(Kite.string[R.string.purchase_history_error])
                // A successful but empty answer reuses the error view to show the empty message.
                data.list.isEmpty() -> showErrorView(Kite.string[R.string.purchase_history_empty])
                else -> {
                    showContentView()
                    adapter.updateItems(data.list)
                }
            }
        }
    }

    override fun onDestroyView() {
        // BaseFragment's scope is never cancelled, so only this cancel keeps a late answer from
        // touching a destroyed layout.
        job?.cancel()
        super.onDestroyView()
    }

    override fun onItemClick(view: View, product: Product) {
        openFragment(ProductDetailsFragment.newInstance(product))
    }

    override fun onAddToMyProductListClick(view: View, product: Product) {
        // This is a toggle: a product already in the list is removed, and one not in it is
        // inserted.
        if (MyProductRepository.hasByCatalogIdAndListId(product.catalogId, MY_PRODUCT_LIST_ID)) {
            MyProductRepository.removeByCatalogIdAndListId(product.catalogId, MY_PRODUCT_LIST_ID)
        } else {
            // The new entry files this product under MY_PRODUCT_LIST_ID, stamped with SOURCE and
            // the current time.
            MyProductRepository.insert(MyProduct(0, product, product.catalogId, MY_PRODUCT_LIST_ID, false, false, SOURCE, false, Date()))
        }
        // Binds the product's row again, so its button shows the new state.
        adapter.notifyDownloadStateChange(product.catalogId)
    }

    companion object {
        /* The customer's own list of products on this device. */
        const val MY_PRODUCT_LIST_ID = -1L
        private const val SOURCE = "purchase_history"

        fun newInstance() = PurchaseHistoryFragment()
    }
}
