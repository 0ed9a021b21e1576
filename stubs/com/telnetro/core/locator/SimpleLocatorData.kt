// Stand-in for the reader SDK (com.telnetro), which no registry serves: a locator as the native
// bridge carries it.
package com.telnetro.core.locator

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import java.io.IOException

/**
 * A position in a publication: the resource it points into and the selectors within it.
 */
class SimpleLocatorData(
    val value: String,
    val selectors: List<String>,
) {
    /**
     * Writes fields only, into an object the caller has already opened.
     */
    @Throws(IOException::class)
    fun serialize(generator: JsonGenerator) {
        generator.writeStringField("value", value)
        generator.writeArrayFieldStart("selectors")
        selectors.forEach { generator.writeString(it) }
        generator.writeEndArray()
    }

    companion object {
        @Throws(IOException::class)
        fun parse(node: ObjectNode): SimpleLocatorData {
            val value = (node.get("value") ?: throw IOException("JsonParser: Property missing when parsing SimpleLocatorData: 'value'")).asText()
            val selectors = (node.get("selectors") ?: throw IOException("JsonParser: Property missing when parsing SimpleLocatorData: 'selectors'")).map { it.asText() }
            return SimpleLocatorData(value, selectors)
        }
    }
}
