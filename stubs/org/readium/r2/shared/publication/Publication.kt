// Stand-in for Readium's Publication and its EPUB parser (org.readium.kotlin-toolkit), which no
// registry serves: opens an EPUB file (META-INF/container.xml, the package document, its spine and
// navigation document) and reads its resources, handing those that META-INF/encryption.xml lists
// to the given decryption with their algorithm.
package org.readium.r2.shared.publication

import org.w3c.dom.Document
import org.w3c.dom.Element
import java.io.File
import java.io.FileNotFoundException
import java.util.zip.ZipFile
import javax.xml.parsers.DocumentBuilderFactory

class Publication private constructor(
    private val zip: ZipFile,
    val readingOrder: List<Link>,
    val tableOfContents: List<Link>,
    private val encryption: Map<String, String>,
    private val decrypt: (path: String, algorithm: String, bytes: ByteArray) -> ByteArray,
) {
    /** The resource's bytes, decrypted when META-INF/encryption.xml lists it. */
    fun read(href: String): ByteArray {
        val path = href.substringBefore('#')
        val bytes = zip.getInputStream(zip.getEntry(path) ?: throw FileNotFoundException(path)).use { it.readBytes() }
        return encryption[path]?.let { decrypt(path, it, bytes) } ?: bytes
    }

    /** The start of the link's resource, or null when it is not in the reading order. */
    fun locatorFromLink(link: Link): Locator? {
        val resource = readingOrder.firstOrNull { it.href == link.href.substringBefore('#') } ?: return null
        return Locator(resource.href, resource.type ?: "", link.title ?: resource.title, Locator.Locations(progression = 0.0))
    }

    /** One position for each started 1024 bytes of each resource of the reading order, as Readium counts them. */
    fun positions(): List<Locator> {
        val counts = readingOrder.map { maxOf(1, (read(it.href).size + 1023) / 1024) }
        val positions = ArrayList<Locator>()
        readingOrder.forEachIndexed { i, link ->
            repeat(counts[i]) { page ->
                positions.add(Locator(link.href, link.type ?: "", link.title, Locator.Locations(
                    page.toDouble() / counts[i], positions.size + 1, positions.size.toDouble() / counts.sum())))
            }
        }
        return positions
    }

    fun close() = zip.close()

    companion object {
        fun open(file: File, decrypt: (path: String, algorithm: String, bytes: ByteArray) -> ByteArray): Publication {
            val zip = ZipFile(file)
            fun xml(path: String): Document? = zip.getEntry(path)?.let { entry ->
                zip.getInputStream(entry).use {
                    DocumentBuilderFactory.newInstance().apply { isNamespaceAware = true }.newDocumentBuilder().parse(it)
                }
            }
            fun Document.elements(name: String): List<Element> =
                getElementsByTagNameNS("*", name).let { list -> (0 until list.length).map { list.item(it) as Element } }
            fun Element.first(name: String): Element = getElementsByTagNameNS("*", name).item(0) as Element

            val packagePath = xml("META-INF/container.xml")!!.elements("rootfile").first().getAttribute("full-path")
            val base = packagePath.substringBeforeLast('/', "").let { if (it.isEmpty()) it else "$it/" }
            val packageDocument = xml(packagePath)!!
            val items = packageDocument.elements("item").associateBy { it.getAttribute("id") }
            val toc = items.values.firstOrNull { "nav" in it.getAttribute("properties").split(" ") }?.let { nav ->
                val navPath = base + nav.getAttribute("href")
                val navBase = navPath.substringBeforeLast('/', "").let { if (it.isEmpty()) it else "$it/" }
                xml(navPath)!!.elements("a").map { Link(navBase + it.getAttribute("href"), title = it.textContent.trim()) }
            } ?: emptyList()
            val readingOrder = packageDocument.elements("itemref").mapNotNull { items[it.getAttribute("idref")] }.map { item ->
                val href = base + item.getAttribute("href")
                Link(href, item.getAttribute("media-type"), toc.firstOrNull { it.href.substringBefore('#') == href }?.title)
            }
            val encryption = xml("META-INF/encryption.xml")?.elements("EncryptedData")?.associate {
                it.first("CipherReference").getAttribute("URI") to it.first("EncryptionMethod").getAttribute("Algorithm")
            } ?: emptyMap()
            return Publication(zip, readingOrder, toc.ifEmpty { readingOrder }, encryption, decrypt)
        }
    }
}
