/*
 * Supplies ViewPager pages that each hold a single banner image. A tinted spinner shows while the
 * image loads, and a placeholder replaces the image if loading fails. instantiateItem builds and
 * attaches each page view and returns that view as the key. isViewFromObject checks identity
 * against it, and destroyItem detaches it. A tap on a page's image reaches the listener through
 * onBannerItemClick, which drops null banners.
 */
package br.com.brisatia.ubookapp.adapter

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.viewpager.widget.PagerAdapter
import br.com.brisatia.ubookapp.R
import br.com.brisatia.ubookapp.app.Application
import br.com.brisatia.ubookapp.utils.OnSingleClickListener
import coil.load
import com.cioccarellia.kite.Kite
import com.brisatia.domain.FeaturedDataBanner

open class BannerPagerAdapter(private val featuredDataObjects: ArrayList<FeaturedDataBanner>?) : PagerAdapter() {

    var listener: BannerPagerAdapterListener? = null

    /**
     * The theme's loading animation color is taken once at construction. setProgressBarColor
     * overrides it only for pages built after the call.
     */
    private var progressBarColor: Int = Application.instance.appData.currentTheme.loadingAnimationColor

    fun setProgressBarColor(progressBarColor: Int) {
        this.progressBarColor = progressBarColor
    }

    override fun getCount(): Int {
        // A null list yields zero pages, which keeps the !! in instantiateItem from ever running
        // for a null list.
        return featuredDataObjects?.size ?: 0
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {

        val inflater: LayoutInflater = LayoutInflater.from(Application.instance)
        // No parent is passed at inflation, because the view is attached manually and the pager
        // owns adding and removing pages.
        val rootView: FrameLayout = inflater.inflate(layoutForBannerLoadableImage, null) as FrameLayout

        container.addView(rootView)

        val image: ImageView = rootView.findViewById(R.id.image)
        image.contentDescription = featuredDataObjects!![position].product.title
        image.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                // The click handler keeps the page's creation-time index and looks up the banner
                // there when tapped.
                onBannerItemClick(featuredDataObjects!![position])
            }
        })

        val progressBar: ProgressBar = rootView.findViewById(R.id.imageProgress)
        progressBar.contentDescription = Kite.string.get(R.string.accessibility_loading)
        val barDrawable: Drawable = progressBar.indeterminateDrawable
        // The spinner color is applied with MULTIPLY on the indeterminate drawable.
        barDrawable.colorFilter = PorterDuffColorFilter(Kite.color.get(progressBarColor), PorterDuff.Mode.MULTIPLY)

        val imageUrl = featuredDataObjects[position].image

        image.load(imageUrl) {
            // The progress indicator is hidden once loading finishes, whether it succeeded or not
            listener(
                onError = { _, _ ->
                    image.visibility = View.VISIBLE
                    progressBar.visibility = View.GONE
                },
                onSuccess = { _, _ ->
                    image.visibility = View.VISIBLE
                    progressBar.visibility = View.GONE
                }
            )
            error(R.drawable.ic_product_placeholder)
        }

        return rootView
    }

    protected fun onBannerItemClick(banner: FeaturedDataBanner?) {
        // Null banners are dropped here, so the listener only ever receives a non-null banner.
        if (banner == null) return

        listener?.onBannerPagerItemClick(banner)
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // Relies on instantiateItem having returned the page's root view as its key.
        container.removeView(`object` as View)
    }

    protected val drawableForHighlightBannerImage: Int
        get() = R.drawable.touch_highlight

    /**
     * Protected, unlike the large-banner adapter's private layout getter, and it points to
     * banner_loadable_image.
     */
    protected val layoutForBannerLoadableImage: Int
        get() = R.layout.banner_loadable_image

    override fun getPageWidth(position: Int): Float {
        // Every page gets the same width fraction. For example, banner_cols of 3 gives each page
        // about 0.333 of the pager width.
        return 1f / Application.instance.resources.getInteger(R.integer.banner_cols)
    }

    interface BannerPagerAdapterListener {
        fun onBannerPagerItemClick(banner: FeaturedDataBanner)
    }
}
