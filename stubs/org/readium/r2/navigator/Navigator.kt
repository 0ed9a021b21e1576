// Stand-in for Readium's Navigator (org.readium.kotlin-toolkit), which no registry serves: where a
// reader is in a publication, and how to move it.
package org.readium.r2.navigator

import kotlinx.coroutines.flow.StateFlow
import org.readium.r2.shared.publication.Locator

interface Navigator {
    val currentLocator: StateFlow<Locator>

    /** Moves to the locator; false when the publication has no such place. */
    fun go(locator: Locator, animated: Boolean = false): Boolean
}
