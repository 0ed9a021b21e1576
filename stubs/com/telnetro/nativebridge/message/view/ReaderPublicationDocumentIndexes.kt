// Stand-in for the reader SDK (com.telnetro), which no registry serves: the documents of one
// reader publication that a search runs over.
package com.telnetro.nativebridge.message.view

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import java.io.IOException

class ReaderPublicationDocumentIndexes(
    val readerPublicationId: Int,
    val documentIndexes: List<Int>,
) {
    /**
     * Writes fields only, into an object the caller has already opened.
     */
    @Throws(IOException::class)
    fun serialize(generator: JsonGenerator) {
        generator.writeNumberField("readerPublicationId", readerPublicationId)
        generator.writeArrayFieldStart("documentIndexes")
        documentIndexes.forEach { generator.writeNumber(it) }
        generator.writeEndArray()
    }

    companion object {
        @Throws(IOException::class)
        fun parse(node: ObjectNode): ReaderPublicationDocumentIndexes {
            val readerPublicationId = (node.get("readerPublicationId") ?: throw IOException("JsonParser: Property missing when parsing ReaderPublicationDocumentIndexes: 'readerPublicationId'")).asInt()
            val documentIndexes = (node.get("documentIndexes") ?: throw IOException("JsonParser: Property missing when parsing ReaderPublicationDocumentIndexes: 'documentIndexes'")).map { it.asInt() }
            return ReaderPublicationDocumentIndexes(readerPublicationId, documentIndexes)
        }
    }
}
