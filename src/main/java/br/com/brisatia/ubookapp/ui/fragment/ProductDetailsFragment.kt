/*
 * Shows one Product that arrives as a Parcelable argument. BaseFragment.onCreate hands the
 * arguments to onGetArguments, which reads the product and the toolbar title before any view
 * exists. createAll fills the view fields used by ImageAnimationFragment. bindAll then sizes and
 * loads the cover, sets the title shown when the bar collapses, and chooses the action button from
 * catalogType.
 */
package br.com.brisatia.ubookapp.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import br.com.brisatia.ubookapp.R
import br.com.brisatia.ubookapp.app.Application
import br.com.brisatia.ubookapp.ui.activity.PlayerActivity
import br.com.brisatia.ubookapp.utils.AppUtil
import br.com.brisatia.ubookapp.utils.UIUtil
import coil.load
import com.brisatia.domain.Product
import com.google.android.material.appbar.AppBarLayout

/**
 * A product's details under its collapsing cover: title, synopsis and Play (audio) or Read
 * (ebook). Open it inside a tab with openFragment(ProductDetailsFragment.newInstance(product)).
 */
class ProductDetailsFragment : ImageAnimationFragment() {

    /**
     * Assigned only from the arguments. Reading it before onGetArguments has run throws, as for
     * any unset lateinit.
     */
    lateinit var product: Product
        private set

    override fun onGetArguments(arguments: Bundle) {
        // The !! throws when the bundle lacks ARG_PRODUCT. Without any arguments this is never
        // called, and bindAll then fails on the unset product.
        product = arguments.getParcelable(ARG_PRODUCT)!!
        title = product.title
    }

    override fun getFragmentLayout() = R.layout.fragment_product_details

    override fun getViewBackgroundColor() = Application.instance.appData.currentTheme.containerBackgroundColor

    override fun createAll(view: View) {
        super.createAll(view)
        coordinatorLayout = view.findViewById(R.id.clProductDetails)
        appBarLayout = view.findViewById(R.id.appBarLayout)
        realtimeBlurView = view.findViewById(R.id.realtimeBlurView)
        shadowEffectLayout = view.findViewById(R.id.shadowEffectLayout)
        imProductCover = view.findViewById(R.id.imProductCover)
        tvTitle = view.findViewById(R.id.tvToolbarTitle)
        nestedScrollView = view.findViewById(R.id.nestedScrollView)
    }

    override fun bindAll(view: View) {
        densityDpiScreen = resources.displayMetrics.density
        // The cover height is the smaller of heightScreenImage and heightScreenPercent, times the
        // display density. For example, 300 and 280 at density 2.0 give 560 px.
        measuredHeightImage = minOf(heightScreenImage.toDouble(), heightScreenPercent).toFloat() * densityDpiScreen
        imProductCover?.layoutParams?.height = measuredHeightImage.toInt()
        // The URL is built for the screen's image size, and the same tinted drawable serves as
        // both placeholder and error image.
        imProductCover?.load(AppUtil.getImageUrlFromNameAndSize(product.catalogId, product.catalogType, product.coverImage, widthScreenImage, heightScreenImage)) {
            placeholder(UIUtil.drawableColorChange(R.drawable.ic_product_placeholder, R.color.grey_800))
            error(UIUtil.drawableColorChange(R.drawable.ic_product_placeholder, R.color.grey_800))
        }
        setupToolbarTouch()

        // The collapsed bar shows the title over the blur.
        appBarLayout?.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { bar, verticalOffset ->
            if (verticalOffset != 0 && Math.abs(verticalOffset) >= bar.totalScrollRange) tvTitle?.text = title
        })

        view.findViewById<TextView>(R.id.tvTitle).text = product.title
        view.findViewById<TextView>(R.id.tvSynopsis).text = product.synopsis
        val btAction: Button = view.findViewById(R.id.btAction)
        // Audio types get Play and the player, ebook gets Read and the reader, and any other
        // catalogType hides the button.
        when (product.catalogType) {
            in AUDIO_TYPES -> {
                btAction.setText(R.string.details_play)
                btAction.setOnClickListener { openPlayer() }
            }
            EBOOK_TYPE -> {
                btAction.setText(R.string.details_read)
                btAction.setOnClickListener { openReader() }
            }
            else -> btAction.visibility = View.GONE
        }
    }

    /* Play: opens the player on this product. */
    fun openPlayer() {
        PlayerActivity.start(requireContext(), product)
    }

    /* Read: opens the reader on this ebook. */
    fun openReader() {
        AppUtil.goToReaderActivity(requireContext(), product)
    }

    companion object {
        private const val ARG_PRODUCT = "product"
        private const val EBOOK_TYPE = "ebook"
        /**
         * Matching with in is an exact, case-sensitive comparison against these strings.
         */
        private val AUDIO_TYPES = listOf("audiobook", "podcast")

        /**
         * Putting the product in the arguments lets it be restored with the fragment, and
         * onGetArguments requires it.
         */
        fun newInstance(product: Product): ProductDetailsFragment {
            val fragment = ProductDetailsFragment()
            fragment.arguments = Bundle().apply { putParcelable(ARG_PRODUCT, product) }
            return fragment
        }
    }
}
