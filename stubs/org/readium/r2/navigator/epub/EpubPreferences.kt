// Stand-in for Readium's EpubPreferences (org.readium.kotlin-toolkit), which no registry serves: the
// look the EPUB navigator applies (font scale, 1.0 = normal; colours as ARGB ints).
package org.readium.r2.navigator.epub

data class EpubPreferences(
    val fontSize: Double? = null,
    val backgroundColor: Int? = null,
    val textColor: Int? = null,
)
