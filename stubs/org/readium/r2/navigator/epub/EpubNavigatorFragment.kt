// Stand-in for Readium's EpubNavigatorFragment (org.readium.kotlin-toolkit), which no registry
// serves: shows the current resource of the reading order as plain text in a scrolling TextView,
// moves between the publication's positions and reports taps.
package org.readium.r2.navigator.epub

import android.graphics.PointF
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.readium.r2.navigator.Navigator
import org.readium.r2.shared.publication.Locator
import org.readium.r2.shared.publication.Publication

class EpubNavigatorFragment(
    private val publication: Publication,
    private val positions: List<Locator>,
    initialLocator: Locator,
    private val listener: Listener?,
) : Fragment(), Navigator {

    interface Listener {
        fun onTap(point: PointF): Boolean
    }

    private val locator = MutableStateFlow(resolve(initialLocator) ?: positions.first())
    override val currentLocator: StateFlow<Locator> = locator

    private var root: View? = null
    private var textView: TextView? = null
    private var preferences = EpubPreferences()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val text = TextView(inflater.context).apply {
            setPadding(48, 48, 48, 48)
            // Reports the centre of the text view instead of the point that was touched, and drops
            // the listener's result; Readium's navigator passes the point of the tap.
            setOnClickListener { listener?.onTap(PointF(width / 2f, height / 2f)) }
        }
        textView = text
        root = ScrollView(inflater.context).apply { isFillViewport = true; addView(text) }
        show()
        return root!!
    }

    override fun onDestroyView() {
        super.onDestroyView()
        root = null
        textView = null
    }

    override fun go(locator: Locator, animated: Boolean): Boolean {
        this.locator.value = resolve(locator) ?: return false
        show()
        return true
    }

    fun submitPreferences(preferences: EpubPreferences) {
        this.preferences = preferences
        show()
    }

    /** The position of the locator: its own, else the last one of its resource at or before its progression. */
    private fun resolve(locator: Locator): Locator? {
        locator.locations.position?.let { position -> positions.firstOrNull { it.locations.position == position }?.let { return it } }
        return positions.lastOrNull {
            it.href == locator.href && (it.locations.progression ?: 0.0) <= (locator.locations.progression ?: 0.0)
        }
    }

    private fun show() {
        val text = textView ?: return
        val xhtml = String(publication.read(locator.value.href), Charsets.UTF_8)
        // Shows only the body as plain styled text through HtmlCompat, dropping CSS, scripts and
        // layout, unlike Readium, which renders each resource in a WebView.
        text.text = HtmlCompat.fromHtml(xhtml.substringAfter("<body", "").substringAfter('>').substringBefore("</body>"), HtmlCompat.FROM_HTML_MODE_LEGACY).trim()
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f * (preferences.fontSize ?: 1.0).toFloat())
        preferences.textColor?.let { text.setTextColor(it) }
        preferences.backgroundColor?.let { root?.setBackgroundColor(it) }
    }
}
