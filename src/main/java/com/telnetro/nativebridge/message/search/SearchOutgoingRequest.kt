/*
 * Defines the search-domain requests the native side sends over the bridge, each addressed to a
 * search result iterator by its integer searchResultIteratorId. They follow the notification
 * pattern: serialize lets the base write its content, then appends the request's fields to an
 * object the caller has already opened. Each companion parse reads those fields back from an
 * ObjectNode and throws IOException naming any missing key.
 */
package com.telnetro.nativebridge.message.search

import com.telnetro.nativebridge.message.NativeBridgeMessage
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import java.io.IOException

/**
 * Requests sent from the native side to the search domain of the native bridge.
 */
public sealed class SearchOutgoingRequest(type: String) : NativeBridgeMessage(type) {
    /**
     * Writes nothing beyond the base; each subclass calls it before adding its own fields.
     */
    @Throws(IOException::class)
    override fun serialize(generator: JsonGenerator) {
        super.serialize(generator)
    }

    /**
     * Unlike IteratorTake, this request carries no count, so only the iterator id goes on the
     * wire.
     */
    public class IteratorTakeRemaining (
        val searchResultIteratorId: Int,
    ) : SearchOutgoingRequest("ISearchIteratorTakeRemainingRequest"){
        @Throws(IOException::class)
        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)
            generator.writeFieldName("searchResultIteratorId")
            generator.writeNumber(searchResultIteratorId)
        }

        public companion object {
            @Throws(IOException::class)
            fun parse(node: ObjectNode): IteratorTakeRemaining {
                return IteratorTakeRemaining(
                    searchResultIteratorId = node.get("searchResultIteratorId")?.asInt() ?: throw IOException("JsonParser: Property missing when parsing IteratorTakeRemaining: 'searchResultIteratorId'"),
                )
            }
        }
    }

    /**
     * amount is passed through with no range check, so zero or a negative value reaches the other
     * side unchanged; in parse, a JSON null or a non-numeric amount becomes 0, and only a missing
     * key throws.
     */
    public class IteratorTake (
        val searchResultIteratorId: Int,
        val amount: Int,
    ) : SearchOutgoingRequest("ISearchIteratorTakeRequest"){
        @Throws(IOException::class)
        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)
            generator.writeFieldName("searchResultIteratorId")
            generator.writeNumber(searchResultIteratorId)
            generator.writeFieldName("amount")
            generator.writeNumber(amount)
        }

        public companion object {
            @Throws(IOException::class)
            fun parse(node: ObjectNode): IteratorTake {
                return IteratorTake(
                    searchResultIteratorId = node.get("searchResultIteratorId")?.asInt() ?: throw IOException("JsonParser: Property missing when parsing IteratorTake: 'searchResultIteratorId'"),
                    amount = node.get("amount")?.asInt() ?: throw IOException("JsonParser: Property missing when parsing IteratorTake: 'amount'"),
                )
            }
        }
    }

    /**
     * Has the same single-field shape as IteratorTakeRemaining and differs from it only by its
     * type string.
     */
    public class IteratorNext (
        val searchResultIteratorId: Int,
    ) : SearchOutgoingRequest("ISearchIteratorNextRequest"){
        @Throws(IOException::class)
        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)
            generator.writeFieldName("searchResultIteratorId")
            generator.writeNumber(searchResultIteratorId)
        }

        public companion object {
            @Throws(IOException::class)
            fun parse(node: ObjectNode): IteratorNext {
                return IteratorNext(
                    searchResultIteratorId = node.get("searchResultIteratorId")?.asInt() ?: throw IOException("JsonParser: Property missing when parsing IteratorNext: 'searchResultIteratorId'"),
                )
            }
        }
    }
}
