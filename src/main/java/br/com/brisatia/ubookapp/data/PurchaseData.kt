/*
 * Tracks billing purchase state: flags for starting and processing, and a synchronized collection
 * of purchases still to process.
 */
package br.com.brisatia.ubookapp.data

import com.android.billingclient.api.Purchase

import java.util.ArrayList
import java.util.Collections

class PurchaseData {

    var isStartingPurchase = false
    var isProcessingPurchases = false

    var purchasesToProcess: MutableCollection<Purchase>

    init {
        this.purchasesToProcess = Collections.synchronizedCollection(ArrayList<Purchase>())
    }

}
