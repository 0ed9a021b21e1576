/*
 * Loads the featured sections of the home or kids screen once per fragment instance and draws each
 * one as a titled section in llFeatured. bindAll either redraws the cached featuredData, or shows
 * loading and launches on its own MainScope. On IO it waits for a customer and fetches the data,
 * then back on main it caches the result and draws it if a view still exists. showFeaturedData
 * picks addBannerPager or addCarousel by section type, and every started pager is kept so
 * onDestroyView can stop its auto-scroll. Clicks from all adapters end in openProductDetails.
 */
package br.com.brisatia.ubookapp.ui.fragment

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.brisatia.ubookapp.R
import br.com.brisatia.ubookapp.adapter.BannerGridCarouselAdapter
import br.com.brisatia.ubookapp.adapter.BannerLargePagerAdapter
import br.com.brisatia.ubookapp.adapter.BannerPagerAdapter
import br.com.brisatia.ubookapp.adapter.KidsProductCarouselAdapter
import br.com.brisatia.ubookapp.adapter.ProductCarouselAdapter
import br.com.brisatia.ubookapp.app.Application
import br.com.brisatia.ubookapp.model.FeaturedDataResponseItem
import br.com.brisatia.ubookapp.ui.viewholder.CategoryTitleViewHolder
import br.com.brisatia.ubookapp.ui.viewpager.AutoScrollViewPager
import br.com.brisatia.ubookapp.utils.UIUtil
import com.brisatia.domain.FeaturedData
import com.brisatia.domain.FeaturedDataBanner
import com.brisatia.domain.Product
import com.brisatia.helper.CustomerHelper
import com.brisatia.helper.SharedDataHelper
import com.brisatia.systemservice.FeaturedSystemService
import com.cioccarellia.kite.Kite
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 * The Home tab: the featured sections of the home screen (the kids screen when the app starts in
 * kids mode) from the backend - banner pagers, banner grids and, in kids mode, product carousels.
 * A banner or product opens its product's details.
 */
class HomeFragment : BackStackFragment(), BannerPagerAdapter.BannerPagerAdapterListener,
    BannerLargePagerAdapter.BannerPagerAdapterListener, BannerGridCarouselAdapter.BannerGridCarouselListener,
    ProductCarouselAdapter.ProductCarouselListener {

    /**
     * This scope belongs to the fragment, not to its view, so a load still running when the view
     * is destroyed finishes and fills featuredData for the next view.
     */
    private val scope = MainScope()
    /**
     * Holds the last successful load. It stays null after a failure, so the next bindAll loads
     * again.
     */
    private var featuredData: FeaturedDataResponseItem? = null
    private var llFeatured: LinearLayout? = null
    /**
     * Holds every pager started in addBannerPager, so each one can be stopped when the view goes
     * away.
     */
    private val pagers = ArrayList<AutoScrollViewPager>()
    /**
     * Read once when the fragment instance is created, so it decides both the screen fetched and
     * whether product carousels are drawn.
     */
    private val kidsMode = SharedDataHelper.getStartOnKidsMode()

    override fun getFragmentLayout() = R.layout.fragment_home

    override fun getViewBackgroundColor() = Application.instance.appData.currentTheme.containerBackgroundColor

    override fun createAll(view: View) {
        super.createAll(view)
        llFeatured = view.findViewById(R.id.llFeatured)
    }

    /* The data loads once; a view made again (back from details) shows what was loaded. */
    override fun bindAll(view: View) {
        // With cached data, the return inside let leaves bindAll at once, without a loader or a
        // new request.
        featuredData?.let { return showFeaturedData(it) }
        showLoadingView()
        scope.launch {
            val data = withContext(Dispatchers.IO) {
                // The start signs in as a guest meanwhile; the backend answers signed-in customers only.
                withTimeoutOrNull(CUSTOMER_WAIT_MILLIS) { while (CustomerHelper.getCustomer() == null) delay(100) }
                FeaturedSystemService.getData(if (kidsMode) SCREEN_KIDS else SCREEN_HOME)
            }
            // On failure nothing is cached, so the next view bound will request again.
            if (!data.response.success) {
                // The view check skips the error when the user has already left the screen before
                // the answer came.
                if (this@HomeFragment.view != null) showErrorView(Kite.string[R.string.home_error_loading])
                return@launch
            }
            // A null title or headerBehavior becomes an empty string.
            val loaded = FeaturedDataResponseItem(data.response, data.list, data.title ?: "", data.headerBehavior ?: "")
            featuredData = loaded
            if (this@HomeFragment.view != null) showFeaturedData(loaded)
        }
    }

    private fun showFeaturedData(data: FeaturedDataResponseItem) {
        // Without a container there is no view to draw into, so nothing happens.
        val container = llFeatured ?: return
        // Removes the sections from an earlier draw, so a redraw does not duplicate them.
        container.removeAllViews()
        for (featured in data.list) {
            when (featured.type) {
                // Both banner types use one section layout, and addBannerPager chooses the adapter
                // by type.
                TYPE_BANNER, TYPE_BANNER_LARGE -> addBannerPager(container, featured)
                TYPE_BANNER_GRID_1, TYPE_BANNER_GRID_2 -> {
                    val adapter = BannerGridCarouselAdapter(requireContext(), featured.banners, featured.type)
                    adapter.listener = this
                    addCarousel(container, featured, adapter)
                }
                // Product carousels are drawn only in kids mode and skipped otherwise. A type
                // matching no branch is skipped as well.
                TYPE_PRODUCT_CAROUSEL -> if (kidsMode) {
                    val adapter = KidsProductCarouselAdapter(requireContext(), featured.products)
                    adapter.listener = this
                    addCarousel(container, featured, adapter)
                }
            }
        }
        // Content is shown even when no section matched, so an empty list gives an empty screen
        // rather than the error view.
        showContentView()
    }

    private fun addBannerPager(container: LinearLayout, featured: FeaturedData) {
        val section = LayoutInflater.from(context).inflate(R.layout.featured_section_banner, container, false)
        CategoryTitleViewHolder(section).setTitle(featured.title ?: "")
        val pager: AutoScrollViewPager = section.findViewById(R.id.vpBanner)
        if (featured.type == TYPE_BANNER_LARGE) {
            pager.adapter = BannerLargePagerAdapter(featured.banners).also { it.listener = this }
        } else {
            pager.adapter = BannerPagerAdapter(featured.banners).also { it.listener = this }
        }
        // A page is 1 / banner_cols of the width, as high as the banners' proportion asks.
        if (featured.width > 0) {
            // For example, a 1080 px screen with banner_cols 2 gives 540 px pages, and a 600 by
            // 300 banner then makes the pager 540 * 300 / 600 = 270 px high.
            val pageWidth = UIUtil.screenWidth / Kite.integer[R.integer.banner_cols]
            pager.layoutParams.height = (pageWidth * featured.height / featured.width).toInt()
        }
        container.addView(section)
        // Auto-scroll starts as soon as the section is added. onDestroyView is where it stops.
        pager.startAutoScroll()
        pagers.add(pager)
    }

    private fun addCarousel(container: LinearLayout, featured: FeaturedData, adapter: RecyclerView.Adapter<*>) {
        val section = LayoutInflater.from(context).inflate(R.layout.featured_section_carousel, container, false)
        CategoryTitleViewHolder(section).setTitle(featured.title ?: "")
        val recyclerView: RecyclerView = section.findViewById(R.id.rvItems)
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.adapter = adapter
        container.addView(section)
    }

    override fun onBannerPagerItemClick(banner: FeaturedDataBanner) {
        openProductDetails(banner.product)
    }

    /**
     * This listener passes a nullable banner, and a null banner opens nothing.
     */
    override fun onItemClick(view: View, banner: FeaturedDataBanner?) {
        openProductDetails(banner?.product)
    }

    override fun onProductCarouselItemClick(product: Product) {
        openProductDetails(product)
    }

    /* Banners that link to a page have no product: they open nothing here. */
    private fun openProductDetails(product: Product?) {
        if (product != null) openFragment(ProductDetailsFragment.newInstance(product))
    }

    /**
     * Stops and forgets every pager before the view goes. The null container makes a later
     * showFeaturedData return without drawing.
     */
    override fun onDestroyView() {
        pagers.forEach { it.stopAutoScroll() }
        pagers.clear()
        llFeatured = null
        super.onDestroyView()
    }

    /**
     * A load still in flight is cancelled only here, when the fragment itself is destroyed.
     */
    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    companion object {
        private const val CUSTOMER_WAIT_MILLIS = 10_000L
        private const val SCREEN_HOME = "home"
        private const val SCREEN_KIDS = "kids"
        /**
         * These are compared with FeaturedData.type as exact strings. A section whose type matches
         * none of them is not drawn.
         */
        private const val TYPE_BANNER = "banner"
        private const val TYPE_BANNER_LARGE = "banner_large"
        private const val TYPE_BANNER_GRID_1 = "banner_small_model_1"
        private const val TYPE_BANNER_GRID_2 = "banner_small_model_2"
        private const val TYPE_PRODUCT_CAROUSEL = "product_carousel"
    }
}
