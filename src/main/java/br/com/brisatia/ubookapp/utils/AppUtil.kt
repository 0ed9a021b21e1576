package br.com.brisatia.ubookapp.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import br.com.brisatia.ubookapp.R
import br.com.brisatia.ubookapp.event.EventProcessIAPPurchasesFinished
import br.com.brisatia.ubookapp.ui.activity.ReaderActivity
import br.com.brisatia.ubookapp.ui.activity.TestActivity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import com.brisatia.core.ApplicationCore
import com.brisatia.domain.Product
import com.brisatia.helper.CustomerHelper
import com.brisatia.helper.ProductHelper
import com.brisatia.systemservice.SubscriptionSystemService
import com.cioccarellia.kite.Kite
import com.google.gson.Gson
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.readium.r2.shared.publication.Locator

/* App-wide actions and lookups. */
object AppUtil {

    /* Images */

    /* The URL of a product's image of that name, size x size px, on the marketplace's media server. */
    fun getImageUrlFromNameAndSize(catalogId: Long, catalogType: String, name: String, size: Int): String {
        return getImageUrlFromNameAndSize(catalogId, catalogType, name, size, size)
    }

    fun getImageUrlFromNameAndSize(catalogId: Long, catalogType: String, name: String, width: Int, height: Int): String {
        val mediaBaseUrl = ApplicationCore.shared().marketplace.productionMediaBaseUrl
        return "$mediaBaseUrl/cover/$catalogType/$catalogId/${width}x$height/$name"
    }

    /* The URL of the product's cover at the size of list covers: square for podcasts. */
    fun getProductUrl(product: Product): String {
        if (ProductHelper.isPodcastType(product)) {
            val size = Kite.dimension[R.dimen.cover_square_image_size].toInt()
            return getImageUrlFromNameAndSize(product.catalogId, product.catalogType, product.coverImage, size)
        }
        val width = Kite.dimension[R.dimen.cover_rectangular_image_width].toInt()
        val height = Kite.dimension[R.dimen.cover_rectangular_image_height].toInt()
        return getImageUrlFromNameAndSize(product.catalogId, product.catalogType, product.coverImage, width, height)
    }

    /* Test screen */

    fun goToTestActivity(context: Context?) {
        context?.startActivity(Intent(context, TestActivity::class.java))
    }

    /* Reader */

    /** Opens the e-book reader on the product. */
    fun goToReaderActivity(context: Context, product: Product) {
        context.startActivity(Intent(context, ReaderActivity::class.java).putExtra(ReaderActivity.EXTRA_PRODUCT, product))
    }

    /** A reader bookmark's line: the chapter and page of its stored "locator", or "" without one. */
    fun getReaderBookmarkDescription(data: HashMap<String, String>?): String {
        val locator = Gson().fromJson(TypeUtil.getStringFromObject(data?.get("locator"), ""), Locator::class.java) ?: return ""
        return Kite.string.get(R.string.reader_bookmark_description).format(locator.title ?: "", locator.locations.position ?: 0)
    }

    /* Purchases */

    /**
     * Reads the store's subscription purchases in the background, sends them to the backend, and
     * posts EventProcessIAPPurchasesFinished with the tag. A recovery sends every purchase, else
     * only those not acknowledged yet. A store that does not answer has no purchases.
     */
    fun startProcessIABPurchasesBackgroundService(activity: Activity?, tag: String, recovery: Boolean) {
        val context = activity?.applicationContext ?: return
        CoroutineScope(Dispatchers.Main).launch {
            val purchases = readStorePurchases(context).filter { recovery || !it.isAcknowledged }
            val event = withContext(Dispatchers.IO) { sendPurchases(purchases, tag) }
            EventBus.getDefault().post(event)
        }
    }

    private suspend fun readStorePurchases(context: Context): List<Purchase> = suspendCoroutine { continuation ->
        val client = BillingClient.newBuilder(context).enablePendingPurchases().setListener { _, _ -> }.build()
        var answered = false
        fun answer(purchases: List<Purchase>) {
            if (answered) return
            answered = true
            client.endConnection()
            continuation.resume(purchases)
        }
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) {
                if (result.responseCode != BillingClient.BillingResponseCode.OK) return answer(emptyList())
                val params = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
                client.queryPurchasesAsync(params) { queried, purchases ->
                    answer(if (queried.responseCode == BillingClient.BillingResponseCode.OK) purchases else emptyList())
                }
            }

            override fun onBillingServiceDisconnected() = answer(emptyList())
        })
    }

    /* The backend binds the purchases to a customer: the stored one is updated, another one is told by e-mail. */
    private fun sendPurchases(purchases: List<Purchase>, tag: String): EventProcessIAPPurchasesFinished {
        if (purchases.isEmpty()) return EventProcessIAPPurchasesFinished(tag, 0, false, "")
        val data = SubscriptionSystemService.recoveryGoogleIabPurchaseList(purchases.joinToString(",", "[", "]") { it.originalJson })
        val customer = data.customer
        if (!data.response.success || customer == null) return EventProcessIAPPurchasesFinished(tag, 0, false, "")
        val otherCustomer = customer.customerId != CustomerHelper.getCustomer()?.customerId
        if (!otherCustomer) CustomerHelper.setCustomer(customer)
        return EventProcessIAPPurchasesFinished(tag, purchases.size, otherCustomer, customer.email ?: "")
    }
}
