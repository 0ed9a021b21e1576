// Stand-in for Readium's Link (org.readium.kotlin-toolkit), which no registry serves: a resource of
// a publication, or an entry of its table of contents.
package org.readium.r2.shared.publication

data class Link(
    val href: String,
    val type: String? = null,
    val title: String? = null,
    val children: List<Link> = emptyList(),
)
