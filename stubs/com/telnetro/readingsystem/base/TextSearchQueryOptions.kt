// Stand-in for the reader SDK (com.telnetro), which no registry serves: the options of a text
// search query.
package com.telnetro.readingsystem.base

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import java.io.IOException

class TextSearchQueryOptions(
    val caseSensitive: Boolean,
    val wholeWords: Boolean,
) {
    /**
     * Writes fields only, into an object the caller has already opened.
     */
    @Throws(IOException::class)
    fun serialize(generator: JsonGenerator) {
        generator.writeBooleanField("caseSensitive", caseSensitive)
        generator.writeBooleanField("wholeWords", wholeWords)
    }

    companion object {
        @Throws(IOException::class)
        fun parse(node: ObjectNode): TextSearchQueryOptions {
            val caseSensitive = (node.get("caseSensitive") ?: throw IOException("JsonParser: Property missing when parsing TextSearchQueryOptions: 'caseSensitive'")).asBoolean()
            val wholeWords = (node.get("wholeWords") ?: throw IOException("JsonParser: Property missing when parsing TextSearchQueryOptions: 'wholeWords'")).asBoolean()
            return TextSearchQueryOptions(caseSensitive, wholeWords)
        }
    }
}
