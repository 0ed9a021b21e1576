/*
 * Loads pages of searchable products for a license exchange and submits the chosen exchange to the
 * server. onLoadNewData runs a search on the IO dispatcher within the source add-on's library,
 * appends the results to productList and publishes progress through data. onExchangeProduct sends
 * the selected targetProduct and reports the outcome through exchangeProductData. Callers page
 * with incrementStartItem and resetStartItem, and track the end of the list through
 * reachedEndOfList. After the START status, both flows are written on the main dispatcher once the
 * work finishes.
 */
package br.com.brisatia.ubookapp.ui.digitallicense.exchange.viewmodels

import br.com.brisatia.ubookapp.enums.ViewModelDataStatusEnum
import br.com.brisatia.ubookapp.ui.base.viewmodels.BaseViewModel
import br.com.brisatia.ubookapp.utils.AppEvents

import com.brisatia.domain.Product
import com.brisatia.domain.ReferenceProduct
import com.brisatia.domain.SubscriptionAddon
import com.brisatia.enumerator.LoadStateEnum
import com.brisatia.helper.CustomerHelper
import com.brisatia.systemservice.CustomerSystemService
import com.brisatia.systemservice.DigitalLicenseSystemService
import com.brisatia.systemservice.DigitalLicenseSystemServiceSelectBookData
import com.brisatia.systemservice.SearchSystemService
import com.brisatia.systemservice.SearchSystemServiceSearchData

import java.util.ArrayList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow

class DigitalLicenseExchangeViewModel : BaseViewModel() {
    val productList = ArrayList<Product>()

    /**
     * Each state change replaces the value with a new object that carries only the status.
     */
    val data: MutableStateFlow<DigitalLicenseExchangeData> by lazy {
        MutableStateFlow(DigitalLicenseExchangeData())
    }
    val exchangeProductData: MutableStateFlow<DigitalLicenseExchangeProductData> by lazy {
        MutableStateFlow(DigitalLicenseExchangeProductData())
    }

    var product: Product? = null
    var targetProduct: Product? = null
    var sourceSubscriptionAddon: SubscriptionAddon? = null

    /**
     * This is the paging window: startItem is the offset sent to the search, and maxItems is the
     * page size.
     */
    var startItem = 0
    var maxItems = 99
    var reachedEndOfList = false
    var query: String = ""
    var lastQuery: String = ""
    var exchangeEnabled: Boolean = true

    override fun onLoadNewData() {
        super.onLoadNewData()

        data.value = DigitalLicenseExchangeData(ViewModelDataStatusEnum.LOAD_START)

        // This is null when product is unset, and the start event is still sent with a null
        // reference.
        val productReference =
            product?.let {
                ReferenceProduct(
                    it.catalogId,
                    product?.catalogType,
                    product?.title,
                    product?.analyticsCategoryName,
                    product?.analyticsSubcategoryName
                )
            }

        AppEvents.LicenseExchangeStart(productReference)

        launch(Dispatchers.IO) {
            // Searches the current query under "all" with an empty list. The search is limited to
            // the source add-on's library, or 0 when there is no add-on.
            val response: SearchSystemServiceSearchData = SearchSystemService.search(
                query,
                "all",
                arrayListOf(),
                sourceSubscriptionAddon?.catalogLibraryId ?: 0,
                true,
                startItem,
                maxItems
            )

            withContext(Dispatchers.Main) {
                // A failed page stays NOT_LOADED, so the next validateLoadData tries it again.
                remoteDataLoadState = if (response.response.success) LoadStateEnum.LOADED else LoadStateEnum.NOT_LOADED
                if (response.response.success) {
                    // Results are appended, so productList holds every page loaded so far.
                    productList.addAll(response.list)
                    data.value = DigitalLicenseExchangeData(ViewModelDataStatusEnum.LOAD_SUCCESS)
                } else {
                    data.value = DigitalLicenseExchangeData(ViewModelDataStatusEnum.LOAD_ERROR)
                }
            }
        }
    }

    /*
    * Carregar conteúdo manualmente
    * */
    fun refresh() {
        // The call is ignored while a load is running, so a refresh never starts a second search
        // at the same time.
        if (isRemoteDataLoading) return

        remoteDataLoadState = LoadStateEnum.NOT_LOADED
        validateLoadData()
    }

    /**
     * This always returns true, so the base class never skips a load because of this check.
     */
    override fun needLoadNewData(): Boolean {
        return true
    }

    fun hasReachedEndOfList() {
        reachedEndOfList = true
    }

    fun incrementStartItem() {
        // Advances by one page, for example 0, 99, 198 with the default maxItems.
        startItem += maxItems
    }

    fun resetReachedEndOfList() {
        reachedEndOfList = false
    }

    fun resetStartItem() {
        startItem = 0
    }

    fun onExchangeProduct() {
        // Without a target, no request is sent and LOAD_EMPTY is reported.
        if (targetProduct == null) {
            exchangeProductData.value =
                DigitalLicenseExchangeProductData(ViewModelDataStatusEnum.LOAD_EMPTY)
        } else {
            exchangeProductData.value =
                DigitalLicenseExchangeProductData(ViewModelDataStatusEnum.LOAD_START)

            launch(Dispatchers.IO) {
                // Any add-on id that is missing is sent as 0.
                val response: DigitalLicenseSystemServiceSelectBookData = DigitalLicenseSystemService.selectBook(
                    targetProduct?.catalogId ?: 0,
                    sourceSubscriptionAddon?.addonId ?: 0,
                    sourceSubscriptionAddon?.subscriptionId ?: 0,
                    sourceSubscriptionAddon?.requestId ?: 0,
                    CustomerHelper.getToken()
                )

                // On success, customer data is reloaded on the IO thread before success is
                // published, so observers are notified only after the reload.
                if (response.response.success) {
                    CustomerSystemService.getData()
                }

                withContext(Dispatchers.Main) {
                    if (response.response.success) {
                        exchangeProductData.value =
                            DigitalLicenseExchangeProductData(ViewModelDataStatusEnum.LOAD_SUCCESS)
                    } else {
                        exchangeProductData.value =
                            DigitalLicenseExchangeProductData(ViewModelDataStatusEnum.LOAD_ERROR)
                    }
                }
            }
        }
    }
}
