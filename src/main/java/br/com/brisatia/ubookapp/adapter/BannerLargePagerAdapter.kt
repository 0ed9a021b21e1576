/*
 * Supplies ViewPager pages that each show one large banner image with a loading spinner until the
 * image loads. Each page view is inflated, added to the container and returned as its own page
 * key. isViewFromObject matches views to keys by identity, and destroyItem removes the view again.
 * Taps go through onBannerItemClick to an optional listener, and each page takes a fraction of the
 * pager width set by the banner_cols resource.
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

open class BannerLargePagerAdapter(private val featuredDataObjects: ArrayList<FeaturedDataBanner>?) : PagerAdapter() {

    var listener: BannerPagerAdapterListener? = null

    /**
     * A color resource id, resolved through Kite when a page is built. Changing it affects only
     * pages instantiated afterwards.
     */
    private var progressBarColor: Int = Application.instance.appData.currentTheme.loadingAnimationColor

    fun setProgressBarColor(progressBarColor: Int) {
        this.progressBarColor = progressBarColor
    }

    override fun getCount(): Int {
        // A null list counts as zero pages, so instantiateItem and its !! are never reached for a
        // null list.
        return featuredDataObjects?.size ?: 0
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {

        val inflater: LayoutInflater = LayoutInflater.from(Application.instance)
        // Inflated without a parent and added by hand on the next line, because ViewPager expects
        // instantiateItem itself to attach the page.
        val rootView: FrameLayout = inflater.inflate(layoutForBannerLoadableImage, null) as FrameLayout

        container.addView(rootView)

        val image: ImageView = rootView.findViewById(R.id.image)
        image.contentDescription = featuredDataObjects!![position].product.title
        image.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                // The position is captured when the page is created, so each page always reports
                // the banner at that index.
                onBannerItemClick(featuredDataObjects!![position])
            }
        })

        val progressBar: ProgressBar = rootView.findViewById(R.id.imageProgress)
        progressBar.contentDescription = Kite.string.get(R.string.accessibility_loading)
        val barDrawable: Drawable = progressBar.indeterminateDrawable
        // MULTIPLY tints the spinner's indeterminate drawable with the chosen color.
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
            // If the load fails, the product placeholder is shown in place of the banner.
            error(R.drawable.ic_product_placeholder)
        }

        return rootView
    }

    protected fun onBannerItemClick(banner: FeaturedDataBanner?) {
        if (banner == null) return

        listener?.onBannerPagerItemClick(banner)
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The object is the same root view returned by instantiateItem, so removing it detaches
        // that page.
        container.removeView(`object` as View)
    }

    protected val drawableForHighlightBannerImage: Int
        get() = R.drawable.touch_highlight

    private val layoutForBannerLoadableImage: Int
        get() = R.layout.banner_large_loadable_image

    override fun getPageWidth(position: Int): Float {
        // With banner_cols at 2, each page is 0.5 of the pager width, so two banners show side by
        // side.
        return 1f / Application.instance.resources.getInteger(R.integer.banner_cols)
    }

    interface BannerPagerAdapterListener {
        fun onBannerPagerItemClick(banner: FeaturedDataBanner)
    }
}
