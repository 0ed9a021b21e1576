/*
 * Defines the search-domain notifications that the native side sends over the bridge, one subclass
 * per message, each passing a fixed type string to NativeBridgeMessage. Serialization first lets
 * the base write its shared content, then appends the subclass's own fields to a JSON object the
 * caller has already opened; no subclass writes its own enclosing braces. Each companion parse
 * reads the same field names back from an ObjectNode and throws IOException naming any missing
 * key, so serialize and parse must change together when a field is added or renamed. Agents,
 * queries and result iterators appear only as integer ids, and the same id fields recur across
 * messages, e.g. AgentSetQuery pairs an agentId with a queryId.
 */
package com.telnetro.nativebridge.message.search

import com.telnetro.nativebridge.message.NativeBridgeMessage
import com.telnetro.nativebridge.message.view.ReaderPublicationDocumentIndexes
import com.telnetro.readingsystem.base.TextSearchQueryOptions
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import java.io.IOException

/**
 * Notifications sent from the native side to the search domain of the native bridge.
 */
public sealed class SearchOutgoingNotification(type: String) : NativeBridgeMessage(type) {
    /**
     * Adds nothing to the base output; every subclass calls this first, so the base's content
     * comes before the subclass's fields.
     */
    @Throws(IOException::class)
    override fun serialize(generator: JsonGenerator) {
        super.serialize(generator)
    }

    /**
     * Sends the query text and its options under a queryId, the same id field that ExecuteQuery,
     * AgentSetQuery and DestroyQuery carry.
     */
    public class CreateTextQuery (
        val queryId: Int,
        val queryString: String,
        val options: TextSearchQueryOptions,
    ) : SearchOutgoingNotification("ISearchCreateTextQueryNotification"){
        @Throws(IOException::class)
        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)
            generator.writeFieldName("queryId")
            generator.writeNumber(queryId)
            generator.writeFieldName("queryString")
            generator.writeString(queryString)
            generator.writeFieldName("options")
            // The braces of the nested options object are written here because options.serialize
            // writes only fields, the same way the message serializers do; parse expects that
            // nested object under 'options'.
            generator.writeStartObject()
            options.serialize(generator)
            generator.writeEndObject()
        }

        public companion object {
            /**
             * Only a missing key throws: a key holding JSON null yields a NullNode, not Kotlin
             * null, so asInt() turns it into 0, and a non-numeric value such as "abc" also becomes
             * 0 without failing.
             */
            @Throws(IOException::class)
            fun parse(node: ObjectNode): CreateTextQuery {
                return CreateTextQuery(
                    queryId = node.get("queryId")?.asInt() ?: throw IOException("JsonParser: Property missing when parsing CreateTextQuery: 'queryId'"),
                    queryString = node.get("queryString")?.asText() ?: throw IOException("JsonParser: Property missing when parsing CreateTextQuery: 'queryString'"),
                    options = node.get("options")?.let {
                        // 'options' must be a JSON object; an array or scalar is rejected, and the
                        // offending node's text goes into the exception message.
                        when(it) {
                            is ObjectNode -> TextSearchQueryOptions.parse(it)
                            else -> throw IOException("JsonParser: Expected an object when parsing TextSearchQueryOptions. Actual: $it")
                        }
                    } ?: throw IOException("JsonParser: Property missing when parsing CreateTextQuery: 'options'"),
                )
            }
        }
    }

    /**
     * Carries only the agent's id; AgentSetQuery and DestroyAgent use the same agentId field.
     */
    public class CreateAgent (
        val agentId: Int,
    ) : SearchOutgoingNotification("ISearchCreateAgentNotification"){
        @Throws(IOException::class)
        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)
            generator.writeFieldName("agentId")
            generator.writeNumber(agentId)
        }

        public companion object {
            @Throws(IOException::class)
            fun parse(node: ObjectNode): CreateAgent {
                return CreateAgent(
                    agentId = node.get("agentId")?.asInt() ?: throw IOException("JsonParser: Property missing when parsing CreateAgent: 'agentId'"),
                )
            }
        }
    }

    /**
     * Unlike the other messages, queryId is nullable here, and both directions keep null as an
     * explicit JSON null rather than dropping the key.
     */
    public class AgentSetQuery (
        val agentId: Int,
        val queryId: Int?,
    ) : SearchOutgoingNotification("ISearchAgentSetQueryNotification"){
        @Throws(IOException::class)
        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)
            generator.writeFieldName("agentId")
            generator.writeNumber(agentId)
            // writeNumber returns Unit, so let gives a non-null result and run executes only when
            // queryId itself is null. With queryId = 7 the output is "queryId":7; with null it is
            // "queryId":null.
            queryId?.let {
                generator.writeFieldName("queryId")
                generator.writeNumber(it)
            } ?: run {
                generator.writeNullField("queryId")
            }
        }

        public companion object {
            @Throws(IOException::class)
            fun parse(node: ObjectNode): AgentSetQuery {
                return AgentSetQuery(
                    agentId = node.get("agentId")?.asInt() ?: throw IOException("JsonParser: Property missing when parsing AgentSetQuery: 'agentId'"),
                    queryId = (node.get("queryId") ?: throw IOException("JsonParser: Property missing when parsing AgentSetQuery: 'queryId'")).let {
                        when(it.isNull) {
                            true -> null
                            false -> it.asInt()
                        }
                    },
                )
            }
        }
    }

    /**
     * Names a query by queryId, the result iterator by searchResultIteratorId, and the publication
     * document indexes to run it over.
     */
    public class ExecuteQuery (
        val queryId: Int,
        val searchResultIteratorId: Int,
        val readerPublicationDocumentIndexes: List<ReaderPublicationDocumentIndexes>,
    ) : SearchOutgoingNotification("ISearchExecuteQueryNotification"){
        @Throws(IOException::class)
        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)
            generator.writeFieldName("queryId")
            generator.writeNumber(queryId)
            generator.writeFieldName("searchResultIteratorId")
            generator.writeNumber(searchResultIteratorId)
            generator.writeFieldName("readerPublicationDocumentIndexes")
            // Each element gets its own JSON object, with braces written here and fields written
            // by the element's serialize; an empty list produces [].
            generator.writeStartArray()
            readerPublicationDocumentIndexes.forEach {
                generator.writeStartObject()
                it.serialize(generator)
                generator.writeEndObject()
            }
            generator.writeEndArray()
        }

        public companion object {
            @Throws(IOException::class)
            fun parse(node: ObjectNode): ExecuteQuery {
                // The list is built by iterating the node's children, so an empty array gives an
                // empty list while a missing key throws; a single element that is not an object
                // aborts the whole parse.
                return ExecuteQuery(
                    queryId = node.get("queryId")?.asInt() ?: throw IOException("JsonParser: Property missing when parsing ExecuteQuery: 'queryId'"),
                    searchResultIteratorId = node.get("searchResultIteratorId")?.asInt() ?: throw IOException("JsonParser: Property missing when parsing ExecuteQuery: 'searchResultIteratorId'"),
                    readerPublicationDocumentIndexes = node.get("readerPublicationDocumentIndexes")?.map {
                        when(it) {
                            is ObjectNode -> ReaderPublicationDocumentIndexes.parse(it)
                            else -> throw IOException("JsonParser: Expected an object when parsing ReaderPublicationDocumentIndexes. Actual: $it")
                        }
                    } ?: throw IOException("JsonParser: Property missing when parsing ExecuteQuery: 'readerPublicationDocumentIndexes'"),
                )
            }
        }
    }

    public class DestroyAgent (
        val agentId: Int,
    ) : SearchOutgoingNotification("ISearchDestroyAgentNotification"){
        @Throws(IOException::class)
        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)
            generator.writeFieldName("agentId")
            generator.writeNumber(agentId)
        }

        public companion object {
            @Throws(IOException::class)
            fun parse(node: ObjectNode): DestroyAgent {
                return DestroyAgent(
                    agentId = node.get("agentId")?.asInt() ?: throw IOException("JsonParser: Property missing when parsing DestroyAgent: 'agentId'"),
                )
            }
        }
    }

    /**
     * The type string names a text query, pairing this message with CreateTextQuery rather than
     * following the class name.
     */
    public class DestroyQuery (
        val queryId: Int,
    ) : SearchOutgoingNotification("ISearchDestroyTextQueryNotification"){
        @Throws(IOException::class)
        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)
            generator.writeFieldName("queryId")
            generator.writeNumber(queryId)
        }

        public companion object {
            @Throws(IOException::class)
            fun parse(node: ObjectNode): DestroyQuery {
                return DestroyQuery(
                    queryId = node.get("queryId")?.asInt() ?: throw IOException("JsonParser: Property missing when parsing DestroyQuery: 'queryId'"),
                )
            }
        }
    }

    /**
     * Carries only the iterator id that ExecuteQuery supplied as searchResultIteratorId, the same
     * single-id shape as the other Destroy notifications.
     */
    public class DestroyIterator (
        val searchResultIteratorId: Int,
    ) : SearchOutgoingNotification("ISearchDestroyIteratorNotification"){
        @Throws(IOException::class)
        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)
            generator.writeFieldName("searchResultIteratorId")
            generator.writeNumber(searchResultIteratorId)
        }

        public companion object {
            @Throws(IOException::class)
            fun parse(node: ObjectNode): DestroyIterator {
                return DestroyIterator(
                    searchResultIteratorId = node.get("searchResultIteratorId")?.asInt() ?: throw IOException("JsonParser: Property missing when parsing DestroyIterator: 'searchResultIteratorId'"),
                )
            }
        }
    }
}
