/*
 * Customizes the shared product carousel adapter for a kids layout: it overrides the icon
 * resources and list id, tints the progress bars white, and supplies its own row layout. After the
 * base class binds a row, it turns any action view left INVISIBLE into GONE so it no longer takes
 * space. Cover images load asynchronously through Coil, and each cell's container gets the size
 * the caller passes in.
 */
package br.com.brisatia.ubookapp.adapter

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import br.com.brisatia.ubookapp.R
import br.com.brisatia.ubookapp.utils.AppUtil
import br.com.brisatia.ubookapp.utils.UIUtil

import coil.Coil
import coil.ImageLoader
import coil.request.ImageRequest

import com.cioccarellia.kite.Kite
import com.brisatia.domain.Product
import com.brisatia.helper.ProductHelper

import java.util.ArrayList

/**
 * The arguments passed to ProductCarouselAdapter are fixed, so every instance of this adapter uses
 * the same settings and differs only in its context and product list.
 */
class KidsProductCarouselAdapter(context: Context, productList: ArrayList<Product>) : ProductCarouselAdapter(context, productList, "default", false) {

    override val productDownloadUncheckedIconRes = R.drawable.kids_ic_download
    override val productDownloadCheckedIconRes = R.drawable.kids_ic_download_success
    override val productInMyProductListCheckedIconRes = R.drawable.kids_ic_added_to_my_product_list
    override val productInMyProductListUncheckedIconRes = R.drawable.kids_ic_remove_from_my_product_list
    override val listId = -2L

    /**
     * The downloaded flag is ignored, so both bars are always white. SRC_IN keeps each drawable's
     * shape and alpha but replaces its colour.
     */
    override fun setupTheme(holder: ViewHolder, downloaded: Boolean) {
       holder.pbDownloadProgress?.progressDrawable?.setColorFilter(PorterDuffColorFilter(Kite.color[R.color.white], PorterDuff.Mode.SRC_IN))
       holder.pbProcess?.indeterminateDrawable?.setColorFilter(PorterDuffColorFilter(Kite.color[R.color.white], PorterDuff.Mode.SRC_IN))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        // These checks run after super, so they override the visibility the base bind chose.
        // INVISIBLE still reserves layout space, while GONE removes it. Views that are VISIBLE or
        // already GONE are left as they are.
        if (holder.btDownload != null && holder.btDownload?.visibility == View.INVISIBLE)
            holder.btDownload?.visibility = View.GONE

        if (holder.btCancel != null && holder.btCancel?.visibility == View.INVISIBLE)
            holder.btCancel?.visibility = View.GONE

        if (holder.pbProcess != null && holder.pbProcess?.visibility == View.INVISIBLE)
            holder.pbProcess?.visibility = View.GONE

        if (holder.btDelete != null && holder.btDelete?.visibility == View.INVISIBLE)
            holder.btDelete?.visibility = View.GONE
    }

    /**
     * Returns before building a request when the holder has no ivProduct. Podcasts ask for a
     * square cover from a single dimension; every other product asks for a rectangle by width and
     * height.
     */
    override fun configureImageView(product: Product, holder: ViewHolder) {
        var imageUrl = ""
        val imageView: ImageView = holder.ivProduct ?: return

        product.let {
            imageUrl = if (ProductHelper.isPodcastType(it)) {
                // Kite returns the dimension as a float, and toInt truncates it toward zero.
                val imageSize: Int = Kite.dimension[R.dimen.cover_square_image_size].toInt()
                AppUtil.getImageUrlFromNameAndSize(it.catalogId, it.catalogType, it.coverImage, imageSize)
            } else {
                val imageWidth: Int = Kite.dimension[R.dimen.cover_rectangular_image_width].toInt()
                val imageHeight: Int = Kite.dimension[R.dimen.cover_rectangular_image_height].toInt()
                AppUtil.getImageUrlFromNameAndSize(it.catalogId, it.catalogType, it.coverImage, imageWidth, imageHeight)
            }
        }

        val imageLoader: ImageLoader = Coil.imageLoader(imageView.context)
        val requestBuilder = ImageRequest.Builder(imageView.context)
            .data(imageUrl)
            .target(imageView)

        // Placeholder and error use the same tinted drawable, so a failed load looks the same as
        // one still loading.
        requestBuilder.placeholder(UIUtil.drawableColorChange(R.drawable.ic_product_placeholder, R.color.grey_800))
        requestBuilder.error(UIUtil.drawableColorChange(R.drawable.ic_product_placeholder, R.color.grey_800))

        val imageRequest = requestBuilder.build()

        // The request is enqueued rather than executed, so the image is set on the view later,
        // after this method has returned.
        imageLoader.enqueue(imageRequest)
    }

    /**
     * Only the existing params object is changed. When the container or its layout params are
     * null, the cell keeps its current size.
     */
    override fun setupCarouselCover(holder: ViewHolder, cellWidth: Int, cellHeight: Int) {
        val layoutParams: ViewGroup.LayoutParams? = holder.container?.layoutParams

        layoutParams?.width = cellWidth
        layoutParams?.height = cellHeight
    }

    override fun getLayoutForItem() = R.layout.kids_list_item_featured_product_carousel_item
}
