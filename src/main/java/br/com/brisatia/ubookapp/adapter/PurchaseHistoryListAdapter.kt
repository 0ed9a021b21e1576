/*
 * RecyclerView adapter that shows purchased products as cover cards, each with an optional button
 * for adding the product to the product list identified by listId. onBindViewHolder checks
 * MyProductRepository to see whether the row's product is already in that list. It then picks the
 * button icon, wires clicks to PurchaseHistoryListListener, sizes the card and loads the cover
 * with Coil. Last it calls setupTheme, which tints whatever icon is currently set, so it has to
 * run after the icon is chosen. updateItems replaces the whole list through a DiffUtil pass, and
 * notifyDownloadStateChange rebinds one row by catalogId. The open members let subclasses swap
 * icons, heights and theming.
 */
package br.com.brisatia.ubookapp.adapter

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageButton
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import br.com.brisatia.ubookapp.R
import br.com.brisatia.ubookapp.app.Application
import br.com.brisatia.ubookapp.callback.ProductDiffCallback
import br.com.brisatia.ubookapp.theme.BaseTheme
import br.com.brisatia.ubookapp.utils.AppUtil
import br.com.brisatia.ubookapp.utils.EnvironmentUtil
import br.com.brisatia.ubookapp.utils.UIUtil

import coil.Coil
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation

import com.cioccarellia.kite.Kite
import com.brisatia.domain.Product
import com.brisatia.helper.ProductHelper
import com.brisatia.repository.MyProductRepository
import com.brisatia.util.Logger

open class PurchaseHistoryListAdapter(private val context: Context?, private val productList: ArrayList<Product>?,
                                      private val layoutForItem: Int,
                                      private val listId: Long) : RecyclerView.Adapter<PurchaseHistoryListAdapter.ViewHolder>() {

    /**
     * Read once when the adapter is built, so a theme change afterwards is not picked up by this
     * instance.
     */
    protected open val currentTheme: BaseTheme = Application.instance.appData.currentTheme

    protected open val productInMyProductListCheckedIconRes = R.drawable.ic_product_on_purchase_history
    protected open val productInMyProductListUncheckedIconRes = R.drawable.ic_product_off_purchase_history

    /**
     * Returns a dimension resource id, not pixels; the bind step converts it with getDimension.
     * Cards are taller (dp_280 against dp_250) when the add-to-favorite feature is on, which
     * leaves room for the button.
     */
    protected open fun getProductHeight(): Int {
        return when {
            EnvironmentUtil.hasAddToFavorite() -> R.dimen.dp_280
            else -> R.dimen.dp_250
        }
    }

    protected open fun getProductHeightForPodcast() = R.dimen.dp_210

    var listener: PurchaseHistoryListListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(layoutForItem, parent, false)

        return ViewHolder(view)
    }

    /**
     * Uses the product's catalogId as the item id, falling back to 0 when the adapter was built
     * with a null list.
     */
    override fun getItemId(position: Int): Long {
        return productList?.let {
            it[position].catalogId
        } ?: 0
    }

    /**
     * With a null list, binding does nothing and the holder keeps its previous contents.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val product = productList?.let {
            it[position]
        } ?: return

        // Looked up on every bind, so a row reflects the repository state at the moment it is
        // shown or rebound.
        val hasProductInMyProductList = MyProductRepository.hasByCatalogIdAndListId(product.catalogId, listId)
        val productUrl = AppUtil.getProductUrl(product)

        if (!EnvironmentUtil.hasAddToFavorite()) {
            holder.btAddToMyProductList?.visibility = View.GONE
        }

        if (hasProductInMyProductList) {
            holder.btAddToMyProductList?.setImageResource(productInMyProductListCheckedIconRes)
        } else {
            holder.btAddToMyProductList?.setImageResource(productInMyProductListUncheckedIconRes)
        }

        // Click handlers are attached only if a listener is set at bind time. Each handler reads
        // the listener and absoluteAdapterPosition again when tapped, so the product passed is the
        // one at the row's current position, not the position it had at bind.
        listener?.let {
            holder.cvProduct?.setOnClickListener {
                listener?.let {
                    it.onItemClick(holder.itemView, productList!![holder.absoluteAdapterPosition])
                }
            }
            holder.btAddToMyProductList?.let { button ->
                button.setOnClickListener {
                    listener?.let {
                        it.onAddToMyProductListClick(button, productList!![holder.absoluteAdapterPosition])
                    }
                }
            }
        }
        holder.itemView.contentDescription = product.title

        // Card height and cover corner radius are chosen together from the product type. Podcasts
        // get the dp_210 height and their own corner size; everything else uses getProductHeight.
        holder.cvProduct?.let { cvProduct ->
            val cornerSize: Int = if (ProductHelper.isPodcastType(product)) {
                cvProduct.layoutParams.height = holder.itemView.resources.getDimension(getProductHeightForPodcast()).toInt()
                holder.itemView.resources.getDimensionPixelOffset(R.dimen.product_cover_image_rounded_corner_for_podcast)
            } else {
                cvProduct.layoutParams.height = holder.itemView.resources.getDimension(getProductHeight()).toInt()
                holder.itemView.resources.getDimensionPixelOffset(R.dimen.product_cover_image_rounded_corner)
            }

            holder.ivProduct?.let { imageView: ImageView ->
                val loader = Coil.imageLoader(imageView.context)

                // The request runs asynchronously into the ImageView. It shows a grey-tinted
                // placeholder while loading and the plain placeholder on error, and rounds the
                // corners by the pixel radius chosen above.
                with(ImageRequest.Builder(imageView.context)) {
                    data(productUrl)
                    target(imageView)
                    placeholder(UIUtil.drawableColorChange(R.drawable.ic_product_placeholder, R.color.grey_800))
                    error(R.drawable.ic_product_placeholder)
                    transformations(RoundedCornersTransformation(cornerSize.toFloat()))
                    loader.enqueue(build())
                }
            }
        }

        // Must follow setImageResource, because setupTheme filters the drawable currently held by
        // the button.
        setupTheme(holder, hasProductInMyProductList)
    }

    override fun getItemCount(): Int {
        return productList?.size ?: 0
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var ivProduct: ImageView? = null
        var btAddToMyProductList: AppCompatImageButton? = null

        var cvProduct: CardView? = null

        init {
            ivProduct = itemView.findViewById(R.id.ivProduct)
            btAddToMyProductList = itemView.findViewById(R.id.btAddToMyProductList)
            cvProduct = itemView.findViewById(R.id.cvProduct)
        }
    }

    /**
     * Does nothing if the adapter was built without a list. Otherwise the diff is calculated from
     * the current contents before they are cleared and refilled with newItems.
     */
    fun updateItems(newItems: ArrayList<Product>) {
        Logger.d("[MyProductsListViewAdapter : updateItems] Atualizando a lista de produtos...")
        if (productList == null) {
            return
        }

        val diffCallback = ProductDiffCallback(productList, newItems)
        val diffResult: DiffUtil.DiffResult = DiffUtil.calculateDiff(diffCallback)
        diffResult.dispatchUpdatesTo(this)
        productList.clear()
        productList.addAll(newItems)
        Logger.d("[MyProductsListViewAdapter : updateItems] Lista atualizada")
    }

    /**
     * Rebinds only the first product whose catalogId matches; no match means no notification.
     */
    fun notifyDownloadStateChange(catalogId: Long) {
        if (productList == null) {
            return
        }
        for (product in productList) {
            if (product.catalogId == catalogId) {
                val position: Int = productList.indexOf(product)
                if (position > -1) {
                    notifyItemChanged(position)
                }
                break
            }
        }

    }

    /**
     * Colors the card background from the theme and tints the button icon with SRC_ATOP. The
     * checked color is used when the product is in the list, the normal button color otherwise.
     */
    protected open fun setupTheme(holder: ViewHolder, hasMyProduct: Boolean) {
        val buttonColor = currentTheme.myProductsItemButtonColor
        val checkedButtonColor = currentTheme.myProductsItemCheckedButtonColor

        holder.cvProduct?.setCardBackgroundColor(Kite.color[currentTheme.myProductsItemBackgroundColor])

        val drawable = holder.btAddToMyProductList?.drawable
        drawable?.colorFilter = PorterDuffColorFilter(
                Kite.color[if (hasMyProduct) checkedButtonColor else buttonColor],
                PorterDuff.Mode.SRC_ATOP)
    }

    interface PurchaseHistoryListListener {
        fun onItemClick(view: View, product: Product)
        fun onAddToMyProductListClick(view: View, product: Product)
    }
}
