package br.com.brisatia.ubookapp.utils

import android.content.Context
import android.content.Intent
import br.com.brisatia.ubookapp.R
import br.com.brisatia.ubookapp.ui.activity.ReaderActivity
import com.brisatia.domain.Product
import com.cioccarellia.kite.Kite
import com.google.gson.Gson
import org.readium.r2.shared.publication.Locator
import br.com.brisatia.ubookapp.ui.activity.TestActivity

/* App-wide actions and lookups. */
object AppUtil {

    /* Images */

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
}
