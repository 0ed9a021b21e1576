// Stand-in for Readium's Locator (org.readium.kotlin-toolkit), which no registry serves: a place in
// a publication, written and read by Gson as the app stores it.
package org.readium.r2.shared.publication

data class Locator(
    val href: String,
    val type: String,
    val title: String? = null,
    val locations: Locations = Locations(),
) {
    /** progression within the resource, position in the whole publication (from 1), totalProgression in it. */
    data class Locations(
        val progression: Double? = null,
        val position: Int? = null,
        val totalProgression: Double? = null,
    )
}
