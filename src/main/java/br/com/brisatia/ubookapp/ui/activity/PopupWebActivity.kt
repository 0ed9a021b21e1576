/*
 * Shows a backend page in a WebView. A GET is a plain load of the URL extra. A POST sends a form
 * and renders the answer as HTML. The request runs on IO in the activity's own MainScope, which
 * onDestroy cancels.
 */
package br.com.brisatia.ubookapp.ui.activity

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import br.com.brisatia.ubookapp.R
import br.com.brisatia.ubookapp.enums.PopupWebMethodType
import com.brisatia.helper.CustomerHelper
import com.brisatia.net.http.HttpExecutor
import com.brisatia.net.http.HttpMethod
import com.brisatia.net.http.HttpRequest
import com.brisatia.net.http.HttpRequestParam
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException

/* The web popup: a backend page in a WebView (opened by PopupWebSystemService.openURL). */
class PopupWebActivity : AppCompatActivity(), CoroutineScope by MainScope() {

    companion object {
        const val EXTRA_URL = "url"
        const val EXTRA_METHOD = "method"
        const val EXTRA_PARAMS = "params"
    }

    private lateinit var webView: WebView
    private lateinit var progressBar: ProgressBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_popup_web)
        webView = findViewById(R.id.wvPopupWeb)
        progressBar = findViewById(R.id.pbPopupWeb)
        // Scripts on the loaded page are allowed to run.
        webView.settings.javaScriptEnabled = true
        // Links of the page open inside the popup.
        webView.webViewClient = WebViewClient()
        findViewById<View>(R.id.btPopupWebClose).setOnClickListener { finish() }

        // Without a URL the activity closes at once.
        val url = intent.getStringExtra(EXTRA_URL) ?: return finish()
        // Anything other than the POST name, a missing method included, loads by GET.
        if (intent.getStringExtra(EXTRA_METHOD) == PopupWebMethodType.POST.name) {
            post(url)
        } else {
            // The WebView loads a GET itself, so the bar is hidden at once; for a POST it stays
            // until the answer arrives.
            progressBar.visibility = View.GONE
            webView.loadUrl(url)
        }
    }

    /* POSTs the customer's token and the params as a form and shows the page that answers. */
    private fun post(url: String) = launch {
        // A missing params extra, or one that is not a map, gives an empty map; the token pair is
        // added last, so it replaces any token key in params.
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val params = (intent.getSerializableExtra(EXTRA_PARAMS) as? HashMap<String, String>).orEmpty() +
            ("token" to CustomerHelper.getToken())
        val page = withContext(Dispatchers.IO) {
            // Only IOException is caught, and it turns into the failure string shown below.
            try {
                val requestParams = ArrayList(params.map { HttpRequestParam(it.key, it.value) })
                HttpExecutor.execute(HttpRequest(url, HttpMethod.POST, requestParams, ArrayList(), ArrayList(), null)).body
            } catch (e: IOException) {
                null
            }
        }
        progressBar.visibility = View.GONE
        // Using url as the base lets the page's relative links and resources resolve against the
        // address that was posted to.
        webView.loadDataWithBaseURL(url, page ?: getString(R.string.popup_web_failed), "text/html", "utf-8", null)
    }

    override fun onDestroy() {
        // Cancelling before super drops a pending answer, so it never reaches the destroyed
        // WebView.
        cancel()
        super.onDestroy()
    }
}
