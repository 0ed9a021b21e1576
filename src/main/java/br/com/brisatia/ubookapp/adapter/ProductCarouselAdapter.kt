package br.com.brisatia.ubookapp.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.brisatia.ubookapp.R
import br.com.brisatia.ubookapp.utils.OnSingleClickListener
import br.com.brisatia.ubookapp.utils.UIUtil
import com.brisatia.domain.MyProduct
import com.brisatia.domain.Product
import com.brisatia.helper.ProductHelper
import com.brisatia.repository.MyProductRepository
import com.cioccarellia.kite.Kite
import java.util.Date

/**
 * A horizontal carousel of product covers with download and my-list buttons. coverFormat
 * "default" gives each product its type's cover (square podcasts, rectangular others), any other
 * value square covers; with adaptiveCellSize the cells share the screen's width, three at a time,
 * else they keep the cover's size.
 */
abstract class ProductCarouselAdapter(
    protected val context: Context,
    protected val productList: ArrayList<Product>,
    private val coverFormat: String,
    private val adaptiveCellSize: Boolean
) : RecyclerView.Adapter<ProductCarouselAdapter.ViewHolder>() {

    var listener: ProductCarouselListener? = null

    protected abstract val productDownloadUncheckedIconRes: Int
    protected abstract val productDownloadCheckedIconRes: Int
    protected abstract val productInMyProductListCheckedIconRes: Int
    protected abstract val productInMyProductListUncheckedIconRes: Int

    /* The local product list that the my-list button adds to. */
    protected abstract val listId: Long

    protected abstract fun getLayoutForItem(): Int

    /* Colours the holder's views; downloaded tells the product's download state. */
    protected abstract fun setupTheme(holder: ViewHolder, downloaded: Boolean)

    protected abstract fun configureImageView(product: Product, holder: ViewHolder)

    protected abstract fun setupCarouselCover(holder: ViewHolder, cellWidth: Int, cellHeight: Int)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(getLayoutForItem(), parent, false))
    }

    override fun getItemCount(): Int = productList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val product = productList[position]
        holder.itemView.contentDescription = product.title

        val square = coverFormat != "default" || ProductHelper.isPodcastType(product)
        var cellWidth = Kite.dimension[if (square) R.dimen.cover_square_image_size else R.dimen.cover_rectangular_image_width]
        var cellHeight = if (square) cellWidth else Kite.dimension[R.dimen.cover_rectangular_image_height]
        if (adaptiveCellSize) {
            val scale = UIUtil.screenWidth / CELLS_PER_SCREEN / cellWidth
            cellWidth *= scale
            cellHeight *= scale
        }
        setupCarouselCover(holder, cellWidth.toInt(), cellHeight.toInt())
        configureImageView(product, holder)

        // No download runs in the carousel: its buttons show what the local database holds.
        val downloaded = MyProductRepository.isDownloadedByCatalogId(product.catalogId)
        setupTheme(holder, downloaded)
        holder.btDownload?.setCompoundDrawablesWithIntrinsicBounds(if (downloaded) productDownloadCheckedIconRes else productDownloadUncheckedIconRes, 0, 0, 0)
        holder.btDownload?.visibility = View.VISIBLE
        holder.btDelete?.visibility = if (downloaded) View.VISIBLE else View.INVISIBLE
        holder.btCancel?.visibility = View.INVISIBLE
        holder.pbProcess?.visibility = View.INVISIBLE
        holder.pbDownloadProgress?.visibility = View.INVISIBLE

        showInMyProductList(holder, MyProductRepository.hasByCatalogIdAndListId(product.catalogId, listId))
        holder.btAddToMyProductList?.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                val inList = MyProductRepository.hasByCatalogIdAndListId(product.catalogId, listId)
                if (inList) {
                    MyProductRepository.removeByCatalogIdAndListId(product.catalogId, listId)
                } else {
                    MyProductRepository.insert(MyProduct(0, product, product.catalogId, listId, false, false, "carousel", false, Date()))
                }
                showInMyProductList(holder, !inList)
            }
        })

        holder.itemView.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                listener?.onProductCarouselItemClick(productList[holder.absoluteAdapterPosition])
            }
        })
    }

    private fun showInMyProductList(holder: ViewHolder, inList: Boolean) {
        holder.btAddToMyProductList?.setCompoundDrawablesWithIntrinsicBounds(
            if (inList) productInMyProductListCheckedIconRes else productInMyProductListUncheckedIconRes, 0, 0, 0)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val container: View? = itemView.findViewById(R.id.container)
        val ivProduct: ImageView? = itemView.findViewById(R.id.ivProduct)
        val btDownload: TextView? = itemView.findViewById(R.id.btDownload)
        val btCancel: TextView? = itemView.findViewById(R.id.btCancel)
        val btDelete: TextView? = itemView.findViewById(R.id.btDelete)
        val btAddToMyProductList: TextView? = itemView.findViewById(R.id.btAddToMyProductList)
        val pbProcess: ProgressBar? = itemView.findViewById(R.id.pbProcess)
        val pbDownloadProgress: ProgressBar? = itemView.findViewById(R.id.pbDownloadProgress)
    }

    interface ProductCarouselListener {
        fun onProductCarouselItemClick(product: Product)
    }

    companion object {
        private const val CELLS_PER_SCREEN = 3
    }
}
