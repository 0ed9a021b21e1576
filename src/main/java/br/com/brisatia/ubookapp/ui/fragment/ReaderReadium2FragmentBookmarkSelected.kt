/*
 * Moves the reader to a saved bookmark. It parses the stored locator, or else takes the link in
 * flatLinks whose href matches the stored "epub-href", then records the consumption so far and
 * navigates.
 */
package br.com.brisatia.ubookapp.ui.fragment

import br.com.brisatia.ubookapp.utils.TypeUtil
import com.google.gson.Gson
import com.brisatia.domain.LocalBookmark
import com.brisatia.util.Logger
import org.readium.r2.shared.publication.Locator

internal fun ReaderReadium2Fragment.onBookmarkSelected(bookmark: LocalBookmark) {
    if (bookmark.data != null) {
        if (bookmark.data.containsKey("locator") || bookmark.data.containsKey("epub-href")) {
            // When "locator" is absent, an empty string is parsed; Gson yields null for it, so the
            // href search below runs.
            var locator: Locator? = Gson().fromJson(TypeUtil.getStringFromObject(bookmark.data["locator"], ""), Locator::class.java)

            val href = TypeUtil.getStringFromObject(bookmark.data["epub-href"], "")

            if (locator == null) {
                for (linkInfo in flatLinks) {
                    // The loop does not stop at a match, so if several links share the href, the
                    // last one wins.
                    if (linkInfo.second.href == href) {
                        locator = publication.locatorFromLink(linkInfo.second)
                    }
                }
            }

            if (locator != null) {
                // Consumption is saved before go(), so it covers the page being left, not the
                // bookmark's page.
                savePlayInfo()

                resetConsumption = true

                navigatorFragment.go(locator)

                initialized = true

                Logger.i("[ReaderReadium2Fragment : onReaderBookmarkListSelectedBookmark] Bookmark carregado com sucesso")
            }
        }
    }
}
