/*
 * Shows a list of products as cover cards and lets the user pick one for a digital license
 * exchange. onBindViewHolder hands each product to ViewHolder.bind, which sizes and spaces the
 * card from the screen width, highlights the card whose catalogId matches selectedProduct and
 * loads the cover with Coil. Tapping a card stores the product in selectedProduct, rebinds the old
 * and new selected rows so the highlight moves, and reports the product to the listener. Tapping
 * elsewhere in the row only reports it. selectedProduct and selectedCardViewPosition are shared by
 * all holders.
 */
package br.com.brisatia.ubookapp.ui.digitallicense.exchange.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.appcompat.content.res.AppCompatResources
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import br.com.brisatia.ubookapp.R
import br.com.brisatia.ubookapp.app.Application
import br.com.brisatia.ubookapp.utils.AppUtil
import br.com.brisatia.ubookapp.utils.EnvironmentUtil
import br.com.brisatia.ubookapp.utils.UIUtil

import coil.Coil
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation

import com.cioccarellia.kite.Kite
import com.brisatia.domain.Product
import com.brisatia.helper.ProductHelper

import java.util.ArrayList

/**
 * context is only used to load the card backgrounds; when it is null, the background is set to
 * null. list is read by position on every bind and click, so it must match what the adapter was
 * last notified of.
 */
class DigitalLicenseExchangeAdapter(
    var context: Context?,
    var list: ArrayList<Product>,
    val listId: Long,
    var selectedProduct: Product?
) :
    RecyclerView.Adapter<DigitalLicenseExchangeAdapter.ViewHolder>() {

    var listener: DigitalLicenseExchangeAdapterListener? = null
    /**
     * Adapter position of the card last bound as selected, or null until one is. A card click
     * rebinds this row so that it loses its highlight.
     */
    private var selectedCardViewPosition: Int? = null

    // inflates the row layout from xml when needed
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(
            R.layout.list_item_digital_license_exchange,
            parent,
            false
        )
        return ViewHolder(view)
    }

    // binds the data to the views in each row
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val product = list[position]
        holder.bind(product)
    }

    // total number of rows
    override fun getItemCount(): Int = list.size

    // stores and recycles views as they are scrolled off screen
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var ivProduct: ImageView? = null
        private var cvProduct: CardView? = null

        init {
            ivProduct = itemView.findViewById(R.id.ivProduct)
            cvProduct = itemView.findViewById(R.id.cvProduct)

            // A click on the row outside the card reports the product at the current position
            // without changing the selection.
            itemView.setOnClickListener {
                listener?.onDigitalLicenseSelectedItem(list[absoluteAdapterPosition])
            }
        }

        fun bind(product: Product) {
            val imageUrl = AppUtil.getProductUrl(product)
            itemView.contentDescription = product.title

            // without the card there is nothing to lay out or load
            val cvProduct = cvProduct ?: return

            // The listener is replaced on every bind so it captures this row's product. Notifying
            // the previous position makes that row rebind with the plain background, and then this
            // row rebinds with the highlight.
            cvProduct.setOnClickListener {
                selectedProduct = product
                selectedCardViewPosition?.let { prevItem ->
                    notifyItemChanged(prevItem)
                }
                notifyItemChanged(absoluteAdapterPosition)
                listener?.onDigitalLicenseSelectedItem(list[absoluteAdapterPosition])
            }
            val coverHeight: Int
            val radiusCorner: Int
            // Tablets lay covers out with side margins that depend on the column. Phones only get
            // a top margin.
            if (Application.instance.appData.isTablet) {
                val spacingValue =
                    Kite.dimension.get(R.dimen.product_list_spacing_value_tablet_default)
                val spacingProportion =
                    Kite.integer.get(R.integer.product_list_spacing_proportion_tablet_default)
                val spaceBetweenCovers =
                    Kite.integer.get(R.integer.product_list_space_covers_tablet_default)
                // Cover width is the screen width minus spacingValue times spacingProportion,
                // split into spaceBetweenCovers parts. For example, a width of 1000, a value of
                // 20, a proportion of 5 and 4 covers give (1000 - 100) / 4 = 225.
                val productCoverSize =
                    (((UIUtil.screenWidth - (spacingValue * spacingProportion)) / spaceBetweenCovers)).toInt()
                // This is the gap left after the covers, split five ways. With 225-wide covers on
                // a 1000-wide screen, equal spacing gives (1000 - 900) / 5 = 20. Otherwise five
                // cover widths are subtracted instead of four.
                val spaceBetweenCoversFinal =
                    if (EnvironmentUtil.canApplyEqualSpacing()) {
                        ((UIUtil.screenWidth - (productCoverSize * 4)) / 5).toInt()
                    } else {
                        ((UIUtil.screenWidth - (productCoverSize * 5)) / 5).toInt()
                    }
                val layoutParams: RelativeLayout.LayoutParams? =
                    cvProduct.layoutParams as RelativeLayout.LayoutParams?

                when {
                    // position % 4 is treated as the column. Remainder 0 gets a full left margin,
                    // remainder 3 gets a full right margin, and inner sides get half a gap. So
                    // position 4 starts a group of four and position 7 ends it.
                    absoluteAdapterPosition % 4 == 0 -> {
                        layoutParams?.setMargins(
                            spaceBetweenCoversFinal,
                            spaceBetweenCoversFinal / 2,
                            spaceBetweenCoversFinal / 2,
                            0
                        )
                        cvProduct.layoutParams = layoutParams
                    }
                    absoluteAdapterPosition % 4 == 1 || absoluteAdapterPosition % 4 == 2 -> {
                        layoutParams?.setMargins(
                            spaceBetweenCoversFinal / 2,
                            spaceBetweenCoversFinal / 2,
                            spaceBetweenCoversFinal / 2,
                            0
                        )
                        cvProduct.layoutParams = layoutParams
                    }
                    else -> {
                        layoutParams?.setMargins(
                            spaceBetweenCoversFinal / 2,
                            spaceBetweenCoversFinal / 2,
                            spaceBetweenCoversFinal,
                            0
                        )
                        cvProduct.layoutParams = layoutParams
                    }
                }
                // Podcast covers are square. Other covers are 1.5 times as tall as wide, so a
                // 225-wide cover becomes 337 high after truncation.
                if (ProductHelper.isPodcastType(product)) {
                    coverHeight = (productCoverSize * 1.0).toInt()
                    radiusCorner =
                        itemView.resources.getDimensionPixelOffset(R.dimen.product_cover_image_rounded_corner_for_podcast)
                } else {
                    coverHeight = (productCoverSize * 1.5).toInt()
                    radiusCorner = itemView.resources.getDimensionPixelOffset(R.dimen.product_cover_image_rounded_corner)
                }
                // Width is the computed cover size for every product; only the height depends on
                // the product type.
                cvProduct.layoutParams?.width = productCoverSize
                cvProduct.layoutParams?.height = coverHeight
            } else {
                val spacingValue =
                    Kite.dimension.get(R.dimen.product_list_spacing_value_default)
                val spacingProportion =
                    Kite.integer.get(R.integer.product_list_spacing_proportion_default)
                val spaceBetweenCovers =
                    Kite.integer.get(R.integer.product_list_space_covers_default)
                val productCoverSize =
                    (((UIUtil.screenWidth - (spacingValue * spacingProportion)) / spaceBetweenCovers)).toInt()
                // On phones, the space left after two covers is split in three, and half of it
                // becomes the top margin. For example, a width of 1000 with 450-wide covers gives
                // (1000 - 900) / 3 = 33, which is a top margin of 16.
                val spaceBetweenCoversFinal =
                    ((UIUtil.screenWidth - (productCoverSize * 2)) / 3).toInt()
                val layoutParams: RelativeLayout.LayoutParams? =
                    cvProduct.layoutParams as RelativeLayout.LayoutParams?
                layoutParams?.setMargins(0, spaceBetweenCoversFinal / 2, 0, 0)
                cvProduct.layoutParams = layoutParams
                // Same height rule as on tablets: square for podcasts, otherwise 1.5 times the
                // width.
                if (ProductHelper.isPodcastType(product)) {
                    coverHeight = (productCoverSize * 1.0).toInt()
                    radiusCorner =
                        itemView.resources.getDimensionPixelOffset(R.dimen.product_cover_image_rounded_corner_for_podcast)
                } else {
                    coverHeight = (productCoverSize * 1.5).toInt()
                    radiusCorner = itemView.resources.getDimensionPixelOffset(R.dimen.product_cover_image_rounded_corner)
                }
                cvProduct.layoutParams?.width = productCoverSize
                cvProduct.layoutParams?.height = coverHeight
            }

            // The match is by catalogId, so a different Product instance with the same id is still
            // highlighted. The position is recorded so the next card click can clear it.
            if (selectedProduct != null && list[absoluteAdapterPosition].catalogId == selectedProduct!!.catalogId) {
                cvProduct.background =
                    context?.let {
                        AppCompatResources.getDrawable(
                            it,
                            R.drawable.exchange_product_layout_background
                        )
                    }
                selectedCardViewPosition = absoluteAdapterPosition
            } else {
                // Every other card gets the black background, which also clears a highlight left
                // on a recycled holder.
                cvProduct.background =
                    context?.let { AppCompatResources.getDrawable(it, R.color.black) }
            }

            // The cover loads through the app-wide Coil loader. A tinted placeholder shows while
            // loading and the plain placeholder on failure. Corners are rounded by the radius
            // chosen above.
            ivProduct?.let {
                val imageLoader = Coil.imageLoader(it.context)
                val request = ImageRequest.Builder(it.context)
                    .data(imageUrl)
                    .target(it)
                    .placeholder(UIUtil.drawableColorChange(R.drawable.ic_product_placeholder, R.color.grey_800))
                    .error(R.drawable.ic_product_placeholder)
                    .transformations(RoundedCornersTransformation(radiusCorner.toFloat()))
                    .build()

                imageLoader.enqueue(request)
            }
        }
    }

    /**
     * Implemented by the screen to receive the product from either a card click or a row click.
     */
    interface DigitalLicenseExchangeAdapterListener {
        fun onDigitalLicenseSelectedItem(product: Product)
    }
}
