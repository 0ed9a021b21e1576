/*
 * Downloads the product's EPUB into the cache on IO, then adds the reader and both option bars in
 * one commit. A loading view shows until then, and a failure leaves only the error view. The DRM
 * key reaches the reader through Application.instance.readerData, set during the download, while
 * the reader fragment gets the file's path. Other code reaches the bars through the two tag
 * lookups, which return null before that commit.
 */
package br.com.brisatia.ubookapp.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import br.com.brisatia.ubookapp.R
import br.com.brisatia.ubookapp.app.Application
import br.com.brisatia.ubookapp.model.ReaderSettings
import br.com.brisatia.ubookapp.ui.fragment.ReaderBottomOptionsFragment
import br.com.brisatia.ubookapp.ui.fragment.ReaderReadium2Fragment
import br.com.brisatia.ubookapp.ui.fragment.ReaderTopOptionsFragment
import com.brisatia.domain.Product
import com.brisatia.helper.SharedDataHelper
import com.brisatia.systemservice.EbookSystemService
import com.brisatia.util.Logger
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.IOException
import java.net.URL

/*
 * The e-book reader of a product (extra EXTRA_PRODUCT): gets the EPUB and its DRM key from the
 * backend, then hosts the reader with its top and bottom bars, in the saved reader settings. It
 * starts over from the backend and the saved pause each time, so it restores no fragments.
 */
class ReaderActivity : AppCompatActivity() {

    private lateinit var product: Product

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(null)
        setContentView(R.layout.activity_reader)
        @Suppress("DEPRECATION")
        product = intent.getParcelableExtra(EXTRA_PRODUCT)!!
        // Saved settings are JSON, parsed with Gson into appData; when none are saved, appData
        // keeps what it already had.
        SharedDataHelper.getReaderSettings()?.let {
            Application.instance.appData.readerSettings = Gson().fromJson(it, ReaderSettings::class.java)
        }
        findViewById<View>(R.id.loadingView).visibility = View.VISIBLE
        // lifecycleScope ties the download to this activity, so it is cancelled when the activity
        // is destroyed.
        lifecycleScope.launch {
            val epub = withContext(Dispatchers.IO) { downloadEpub() }
            findViewById<View>(R.id.loadingView).visibility = View.GONE
            // With no file no fragments are added, so the getters below return null.
            if (epub == null) {
                findViewById<TextView>(R.id.errorView).apply {
                    setText(R.string.reader_load_error)
                    visibility = View.VISIBLE
                }
                return@launch
            }
            // commitNow adds all three fragments at once, so the bars exist as soon as the reader
            // does; the tags are the ones the getters look up.
            supportFragmentManager.beginTransaction()
                .add(R.id.readerTopOptionsContainer, ReaderTopOptionsFragment.newInstance(), TAG_TOP_OPTIONS)
                .add(R.id.readerBottomOptionsContainer, ReaderBottomOptionsFragment.newInstance(), TAG_BOTTOM_OPTIONS)
                .add(R.id.readerContainer, ReaderReadium2Fragment.newInstance(product, epub.path))
                .commitNow()
        }
    }

    /** The product's EPUB in the cache, its DRM key set in the reader data; null when it cannot be had. */
    private fun downloadEpub(): File? {
        val data = EbookSystemService.getEpubFile(product.catalogId)
        // A failed backend answer yields null before any download starts.
        if (!data.response.success) return null
        return try {
            // One file per catalogId, overwritten each time the product is opened.
            val file = File(cacheDir, "epub/${product.catalogId}.epub")
            file.parentFile!!.mkdirs()
            // DRM products download from drmFileUrl, all others from fileUrl.
            URL(if (data.hasDrm) data.drmFileUrl else data.fileUrl).openStream().use { input ->
                file.outputStream().use { input.copyTo(it) }
            }
            // Set only after the copy succeeds; a missing key is stored as an empty string.
            Application.instance.readerData.drmKey = data.drmKey ?: ""
            file
        } catch (e: IOException) {
            // Only IOException is caught and logged; the caller then shows the error view.
            Logger.e("[ReaderActivity : downloadEpub] ${e.message}")
            null
        }
    }

    fun getReaderTopOptionsFragment(): ReaderTopOptionsFragment? {
        return supportFragmentManager.findFragmentByTag(TAG_TOP_OPTIONS) as ReaderTopOptionsFragment?
    }

    fun getReaderBottomOptionsFragment(): ReaderBottomOptionsFragment? {
        return supportFragmentManager.findFragmentByTag(TAG_BOTTOM_OPTIONS) as ReaderBottomOptionsFragment?
    }

    companion object {
        const val EXTRA_PRODUCT = "product"
        private const val TAG_TOP_OPTIONS = "readerTopOptions"
        private const val TAG_BOTTOM_OPTIONS = "readerBottomOptions"
    }
}
