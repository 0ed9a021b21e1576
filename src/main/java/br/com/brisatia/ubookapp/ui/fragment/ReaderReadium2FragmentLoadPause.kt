/*
 * Picks where the reader opens and then loads the publication. A saved pause locator comes first,
 * then the first position; a pending bookmark overrides either.
 */
package br.com.brisatia.ubookapp.ui.fragment

import br.com.brisatia.ubookapp.utils.TypeUtil
import com.google.gson.Gson
import com.brisatia.domain.LocalPause
import org.readium.r2.shared.publication.Locator

internal suspend fun ReaderReadium2Fragment.loadPauseAndResume(pauseFound: LocalPause?) {
    pauseFound?.let {pause ->
        if (pause.data != null) {
            if (pause.data.containsKey("locator")) {
                initialLocator = Gson().fromJson(TypeUtil.getStringFromObject(pause.data["locator"], ""), Locator::class.java)
                // Start and end are both set to the current progress, so consumption is measured
                // from where reading resumes.
                setConsumptionStartPosition(currentProgress.toInt())
                setConsumptionEndPosition(currentProgress.toInt())
            }
        }
    }

    if (initialLocator == null) {
        initialLocator = positions[0]
    }

    initialBookmark?.let {
        getLocatorFromBookmark(it)?.let { locator ->
            initialLocator = locator
        }
        // Cleared even when no locator was found, so the bookmark applies to this load only.
        initialBookmark = null
    }

    loadPublication()

    // Runs after loading, so the bookmark state matches the opening page.
    updateBookmarkOnCurrentPage()
}
