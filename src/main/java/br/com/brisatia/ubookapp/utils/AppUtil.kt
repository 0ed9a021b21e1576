package br.com.brisatia.ubookapp.utils

import android.app.Activity
import android.content.Context
import br.com.brisatia.ubookapp.event.EventProcessIAPPurchasesFinished
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import com.brisatia.helper.CustomerHelper
import com.brisatia.systemservice.SubscriptionSystemService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/* App-wide actions and lookups. */
object AppUtil {

    /* Images */

    /* Test screen */

    /* Reader */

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
