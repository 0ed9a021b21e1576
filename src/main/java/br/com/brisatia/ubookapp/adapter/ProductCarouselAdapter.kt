/*
 * Lays out each product as a carousel cell, sizes its cover, and runs per-product downloads and
 * my-list toggles from the cell's buttons. Subclasses supply the layout, icons, theme and image
 * loading through the abstract members, which onBindViewHolder calls on each bind. download()
 * writes progress into downloadProgress and calls showDownloadState, which rebinds the row through
 * notifyItemChanged. The download views are therefore rebuilt from downloadProgress and
 * MyProductRepository, not changed in place. The maps are read and written on the main thread,
 * since the coroutines start from MainScope and fetchMedia updates progress inside
 * withContext(Dispatchers.Main).
 */
package br.com.brisatia.ubookapp.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import br.com.brisatia.ubookapp.R
import br.com.brisatia.ubookapp.ui.activity.PlayerActivity
import br.com.brisatia.ubookapp.ui.fragment.DOWNLOADS_FOLDER
import br.com.brisatia.ubookapp.utils.OnSingleClickListener
import br.com.brisatia.ubookapp.utils.UIUtil
import com.brisatia.domain.MyProduct
import com.brisatia.domain.Product
import com.brisatia.helper.ProductHelper
import com.brisatia.repository.MyProductRepository
import com.brisatia.systemservice.EbookSystemService
import com.brisatia.systemservice.ProductSystemService
import com.cioccarellia.kite.Kite
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.IOException
import java.net.URL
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

    /**
     * Receives only taps on a whole cell; the buttons inside the cell act on their own.
     */
    var listener: ProductCarouselListener? = null

    /**
     * A main-thread scope, so the download coroutines resume where the maps below and the adapter
     * may be touched.
     */
    private val scope = MainScope()
    /* The running downloads by catalog id: their progress in percent, and their jobs. */
    private val downloadProgress = HashMap<Long, Int>()
    private val downloadJobs = HashMap<Long, Job>()

    /**
     * Drawable ids set as the left compound drawable of btDownload and btAddToMyProductList, one
     * for each state.
     */
    protected abstract val productDownloadUncheckedIconRes: Int
    protected abstract val productDownloadCheckedIconRes: Int
    protected abstract val productInMyProductListCheckedIconRes: Int
    protected abstract val productInMyProductListUncheckedIconRes: Int

    /* The local product list that the my-list button adds to. */
    protected abstract val listId: Long

    /**
     * The layout inflated for every cell; it may leave out any of the ViewHolder's views.
     */
    protected abstract fun getLayoutForItem(): Int

    /* Colours the holder's views; downloaded tells the product's download state. */
    protected abstract fun setupTheme(holder: ViewHolder, downloaded: Boolean)

    protected abstract fun configureImageView(product: Product, holder: ViewHolder)

    /**
     * Receives the cell size in pixels, already scaled when adaptiveCellSize is set.
     */
    protected abstract fun setupCarouselCover(holder: ViewHolder, cellWidth: Int, cellHeight: Int)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(getLayoutForItem(), parent, false))
    }

    override fun getItemCount(): Int = productList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val product = productList[position]
        holder.itemView.contentDescription = product.title

        // For example, coverFormat "default" with a non-podcast product gives the rectangular
        // size, and any other coverFormat makes even that product square.
        val square = coverFormat != "default" || ProductHelper.isPodcastType(product)
        var cellWidth = Kite.dimension[if (square) R.dimen.cover_square_image_size else R.dimen.cover_rectangular_image_width]
        var cellHeight = if (square) cellWidth else Kite.dimension[R.dimen.cover_rectangular_image_height]
        if (adaptiveCellSize) {
            // Scales the cover so that three cells fill the screen width while keeping its ratio:
            // on a 1080 px screen with a 120 px square cover, scale is 1080 / 3 / 120 = 3.0,
            // giving 360 by 360, and a 120 by 180 rectangle becomes 360 by 540.
            val scale = UIUtil.screenWidth / CELLS_PER_SCREEN / cellWidth
            cellWidth *= scale
            cellHeight *= scale
        }
        setupCarouselCover(holder, cellWidth.toInt(), cellHeight.toInt())
        configureImageView(product, holder)

        // A running download shows its progress and the cancel button; a finished one the checked icon and delete.
        val progress = downloadProgress[product.catalogId]
        // A product counts as downloaded only while no download is running for it, so a row
        // mid-download never shows delete.
        val downloaded = progress == null && MyProductRepository.isDownloadedByCatalogId(product.catalogId)
        setupTheme(holder, downloaded)
        holder.btDownload?.setCompoundDrawablesWithIntrinsicBounds(if (downloaded) productDownloadCheckedIconRes else productDownloadUncheckedIconRes, 0, 0, 0)
        holder.btDownload?.visibility = if (progress == null) View.VISIBLE else View.INVISIBLE
        holder.btDelete?.visibility = if (downloaded) View.VISIBLE else View.INVISIBLE
        holder.btCancel?.visibility = if (progress == null) View.INVISIBLE else View.VISIBLE
        holder.pbProcess?.visibility = View.INVISIBLE
        holder.pbDownloadProgress?.visibility = if (progress == null) View.INVISIBLE else View.VISIBLE
        holder.pbDownloadProgress?.progress = progress ?: 0
        holder.btDownload?.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                // Checked again at tap time, since the stored state may have changed after the row
                // was bound.
                if (!MyProductRepository.isDownloadedByCatalogId(product.catalogId)) download(product)
            }
        })
        // Cancelling makes the copy stop at its next check; download() then deletes the partial
        // folder and rebinds the row.
        holder.btCancel?.setOnClickListener { downloadJobs[product.catalogId]?.cancel() }
        // Removes the product's whole folder, clears the stored flag, then rebinds so the row
        // shows the unchecked icon again.
        holder.btDelete?.setOnClickListener {
            productFolder(product).deleteRecursively()
            MyProductRepository.setDownloaded(product, false)
            showDownloadState(product)
        }

        showInMyProductList(holder, MyProductRepository.hasByCatalogIdAndListId(product.catalogId, listId))
        holder.btAddToMyProductList?.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                // Membership is read at tap time, and the icon is set in place from the toggled
                // value without a rebind.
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

    /*
     * Fetches the product's media into its downloads folder: an e-book's EPUB, else each of its
     * chapters as the player fetches one. Cancelled or failed, the partial files go.
     */
    private fun download(product: Product) {
        // The 0 entry marks the download as running before the job exists, so the rebind right
        // after it shows the progress bar and the cancel button.
        downloadProgress[product.catalogId] = 0
        showDownloadState(product)
        // Started at once, so that a cancel that comes first still removes the partial files.
        downloadJobs[product.catalogId] = scope.launch(start = CoroutineStart.UNDISPATCHED) {
            // saved is true on success, false when fetchMedia fails or an IOException is thrown,
            // and null on cancel; only false shows the error toast, and anything but true deletes
            // the folder.
            val saved = try {
                withContext(Dispatchers.IO) { fetchMedia(product, productFolder(product)) }
            } catch (e: IOException) {
                false
            } catch (e: CancellationException) {
                null
            }
            // Both entries are cleared before the rebind, so the row leaves its running state.
            downloadProgress.remove(product.catalogId)
            downloadJobs.remove(product.catalogId)
            if (saved == true) MyProductRepository.setDownloaded(product, true) else productFolder(product).deleteRecursively()
            if (saved == false) Toast.makeText(context, R.string.home_download_error, Toast.LENGTH_SHORT).show()
            showDownloadState(product)
        }
    }

    private suspend fun fetchMedia(product: Product, folder: File): Boolean {
        // Builds the list of URL and target file pairs first, so nothing is written when the
        // backend call fails.
        val files = if (product.catalogType == EBOOK_TYPE) {
            val data = EbookSystemService.getEpubFile(product.catalogId)
            if (!data.response.success) return false
            // An e-book with DRM downloads drmFileUrl instead of fileUrl; either way it is one
            // file named after the catalog id.
            listOf((if (data.hasDrm) data.drmFileUrl else data.fileUrl) to File(folder, "${product.catalogId}.epub"))
        } else {
            val data = ProductSystemService.getChapters(product.catalogId)
            if (!data.response.success || data.list.isEmpty()) return false
            data.list.map { it.fileUrl to PlayerActivity.chapterFile(context, it) }
        }
        folder.mkdirs()
        files.forEachIndexed { index, (url, file) ->
            URL(url).openStream().use { input ->
                file.outputStream().use { output ->
                    val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
                    while (true) {
                        // Checked before each read so a cancel stops the copy within one buffer;
                        // the CancellationException it throws leaves fetchMedia and reaches
                        // download().
                        currentCoroutineContext().ensureActive()
                        val read = input.read(buffer)
                        if (read < 0) break
                        output.write(buffer, 0, read)
                    }
                }
            }
            withContext(Dispatchers.Main) {
                // Progress counts finished files: with three chapters it goes 33, 66, 100, and an
                // e-book goes straight to 100.
                downloadProgress[product.catalogId] = (index + 1) * 100 / files.size
                showDownloadState(product)
            }
        }
        return true
    }

    private fun productFolder(product: Product) = File(File(context.filesDir, DOWNLOADS_FOLDER), product.catalogId.toString())

    private fun showDownloadState(product: Product) {
        // indexOf relies on Product equality, and a product no longer in productList is not
        // redrawn.
        val position = productList.indexOf(product)
        if (position >= 0) notifyItemChanged(position)
    }

    private fun showInMyProductList(holder: ViewHolder, inList: Boolean) {
        holder.btAddToMyProductList?.setCompoundDrawablesWithIntrinsicBounds(
            if (inList) productInMyProductListCheckedIconRes else productInMyProductListUncheckedIconRes, 0, 0, 0)
    }

    /**
     * Every view is nullable because a layout may omit any of them, and each use goes through a
     * safe call.
     */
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
        private const val EBOOK_TYPE = "ebook"
    }
}
