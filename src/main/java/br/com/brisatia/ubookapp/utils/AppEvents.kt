package br.com.brisatia.ubookapp.utils

import com.brisatia.domain.ReferenceProduct
import com.brisatia.util.Logger

/**
 * Analytics events of the app: each one is logged (Logger) with its parameters when it is created.
 */
sealed class AppEvents(val name: String, val params: Map<String, Any?>) {

    init {
        Logger.i("[AppEvents] $name $params")
    }

    /* The customer opened the exchange of a digital license. */
    class LicenseExchangeStart(product: ReferenceProduct?) : AppEvents("license_exchange_start", mapOf("product" to product))
}
