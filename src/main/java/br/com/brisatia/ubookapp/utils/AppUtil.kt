package br.com.brisatia.ubookapp.utils

import android.content.Context
import android.content.Intent
import br.com.brisatia.ubookapp.ui.activity.TestActivity
import com.brisatia.core.ApplicationCore
import com.brisatia.domain.Product

/* App-wide actions and lookups. */
object AppUtil {

    /* Images */

    /* The URL of the product's cover on the marketplace's media server. */
    fun getProductUrl(product: Product): String {
        val mediaBaseUrl = ApplicationCore.shared().marketplace.productionMediaBaseUrl
        return "$mediaBaseUrl/cover/${product.catalogType}/${product.catalogId}/${product.coverImage}"
    }

    /* Test screen */

    fun goToTestActivity(context: Context?) {
        context?.startActivity(Intent(context, TestActivity::class.java))
    }

    /* Reader */

    /* Purchases */
}
