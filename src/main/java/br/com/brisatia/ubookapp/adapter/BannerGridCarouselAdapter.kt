/*
 * Sizes and fills each cell of a banner grid carousel in a RecyclerView, then passes taps on to a
 * listener. On each bind, the column count comes from the grid type and whether the device is a
 * tablet. The cell width is the screen width minus spacing, divided by that count, and the cell
 * height follows the banner's own width-to-height ratio. Image loading is then handed to
 * configureImageView. The item layout and image loading are open, so subclasses can change how a
 * cell looks while keeping the sizing.
 */
package br.com.brisatia.ubookapp.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import br.com.brisatia.ubookapp.R
import br.com.brisatia.ubookapp.app.Application
import br.com.brisatia.ubookapp.theme.BaseTheme
import br.com.brisatia.ubookapp.utils.OnSingleClickListener
import br.com.brisatia.ubookapp.utils.UIUtil
import coil.load
import com.cioccarellia.kite.Kite
import com.brisatia.domain.FeaturedDataBanner
import kotlin.math.ceil

open class BannerGridCarouselAdapter(
    protected val context: Context,
    protected val bannerList: ArrayList<FeaturedDataBanner>,
    private val bannerGridType: String
) : RecyclerView.Adapter<BannerGridCarouselAdapter.ViewHolder>() {

    open var listener: BannerGridCarouselListener? = null

    /**
     * Read once when the adapter is constructed, so this instance keeps whatever theme was current
     * at that moment.
     */
    protected open val currentTheme: BaseTheme = Application.instance.appData.currentTheme

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(layoutForItem, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val banner = bannerList[position]

        val viewLayoutParams: ViewGroup.LayoutParams?

        if (Application.instance.appData.isTablet) {

            val bannerGridCarouselSpacingProportion: Int = Kite.integer.get(R.integer.banner_grid_carousel_spacing_proportion_tablet)
            val bannerGridCarouselSpacingValue: Float = Kite.dimension.get(R.dimen.banner_grid_carousel_spacing_value_tablet)

            // Tablets use 4 columns for banner_small_model_1 and 5 for banner_small_model_2. Any
            // other type takes the banner_cols resource.
            val colsQty: Int = 
                when (bannerGridType) {
                    "banner_small_model_1" -> {
                        4
                    }
                    "banner_small_model_2" -> {
                        5
                    }
                    else -> {
                        Kite.integer.get(R.integer.banner_cols)
                    }
                }

            val imageRatio: Float = banner.width.toFloat() / banner.height

            val itemWidth: Int = ((UIUtil.screenWidth - (bannerGridCarouselSpacingProportion * bannerGridCarouselSpacingValue)) / colsQty).toInt()
            // ceil rounds the height up, so the cell is never cut shorter than the banner's ratio
            // requires.
            val itemHeight: Int = ceil(itemWidth / imageRatio).toInt()

            // The container's existing layout params are changed in place. If the inflated layout
            // has no container view, this is null and the cell keeps its XML size.
            viewLayoutParams = holder.container?.layoutParams

            viewLayoutParams?.width = itemWidth
            viewLayoutParams?.height = itemHeight
        } else {

            val bannerGridCarouselSpacingProportion: Int = Kite.integer.get(R.integer.banner_grid_carousel_spacing_proportion)
            val bannerGridCarouselSpacingValue: Float = Kite.dimension.get(R.dimen.banner_grid_carousel_spacing_value)

            // Phones use 2 and 3 columns for the two small models, about half the tablet counts.
            val colsQty: Int = 
                when (bannerGridType) {
                    "banner_small_model_1" -> {
                        2
                    }
                    "banner_small_model_2" -> {
                        3
                    }
                    else -> {
                        Kite.integer.get(R.integer.banner_cols)
                    }
                }

            val imageRatio: Float = banner.width.toFloat() / banner.height

            // Example: screenWidth 1080, spacing proportion 3 and spacing value 16 give (1080 −
            // 48) / 2 = 516 px on a two-column grid. A 600×300 banner has ratio 2.0, so the next
            // line gives ceil(258.0) = 258 px.
            val itemWidth: Int = ((UIUtil.screenWidth - (bannerGridCarouselSpacingProportion * bannerGridCarouselSpacingValue)) / colsQty).toInt()
            val itemHeight: Int = ceil(itemWidth / imageRatio).toInt()

            viewLayoutParams = holder.container?.layoutParams

            viewLayoutParams?.width = itemWidth
            viewLayoutParams?.height = itemHeight
        }

        configureImageView(banner, holder)

        // Only when a listener exists at bind time does the single-click wrapper replace the plain
        // handler the ViewHolder installed. Otherwise that handler stays and looks up the listener
        // when tapped.
        listener?.let {
            holder.itemView.setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(view: View) {
                    // The position is read when the tap happens, not captured at bind time, so an
                    // item that has moved reports the banner now at its position.
                    listener?.onItemClick(holder.itemView, bannerList[holder.absoluteAdapterPosition])
                }
            })
        }
    }

    /**
     * The !! throws on a null banner. onBindViewHolder always passes an element taken straight
     * from bannerList.
     */
    protected open fun configureImageView(banner: FeaturedDataBanner?, holder: ViewHolder) {
        holder.ivBanner?.load(banner!!.image) {
            placeholder(UIUtil.drawableColorChange(R.drawable.ic_banner_grid_placeholder, R.color.grey_800))
            error(UIUtil.drawableColorChange(R.drawable.ic_banner_grid_placeholder, R.color.grey_800))
        }
    }

    /**
     * onCreateViewHolder inflates this layout for every cell. A replacement layout needs the
     * container and ivBanner ids, or those holder fields stay null and both sizing and loading are
     * skipped.
     */
    protected open val layoutForItem: Int
        get() = R.layout.list_item_banner_grid_carousel_item

    override fun getItemCount(): Int {
        return bannerList.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

        internal var container: View? = itemView.findViewById(R.id.container)
        internal var ivBanner: ImageView? = itemView.findViewById(R.id.ivBanner)

        init {
            // This plain handler is set once when the holder is created, and onBindViewHolder may
            // later swap it out.
            itemView.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            listener?.onItemClick(view, bannerList[absoluteAdapterPosition])
        }
    }

    interface BannerGridCarouselListener {
        fun onItemClick(view: View, banner: FeaturedDataBanner?)
    }
}
