package br.com.brisatia.ubookapp.utils

import android.content.Context
import android.content.Intent
import br.com.brisatia.ubookapp.R
import br.com.brisatia.ubookapp.ui.activity.ReaderActivity
import br.com.brisatia.ubookapp.ui.activity.TestActivity
import com.brisatia.core.ApplicationCore
import com.brisatia.domain.Product
import com.brisatia.helper.ProductHelper
import com.cioccarellia.kite.Kite
import com.google.gson.Gson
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
}
