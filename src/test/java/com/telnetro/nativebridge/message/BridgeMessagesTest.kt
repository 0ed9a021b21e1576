package com.telnetro.nativebridge.message

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.ObjectNode
import com.fasterxml.jackson.databind.node.TextNode
import com.telnetro.core.locator.SimpleLocatorData
import com.telnetro.nativebridge.message.contentpositiontimeline.ContentPositionTimelineOutgoingRequest as Timeline
import com.telnetro.nativebridge.message.randomaccessdatasource.RandomAccessDataSourceIncomingRequest
import com.telnetro.nativebridge.message.randomaccessdatasource.RandomAccessDataSourceOutgoingResponse
import com.telnetro.nativebridge.message.search.SearchOutgoingNotification as Notification
import com.telnetro.nativebridge.message.search.SearchOutgoingRequest as Request
import com.telnetro.nativebridge.message.view.ReaderPublicationDocumentIndexes
import com.telnetro.readingsystem.base.ActiveGestureTypeChangedEngineEventData
import com.telnetro.readingsystem.base.ContentPositionTimelineUnit
import com.telnetro.readingsystem.base.EngineEventData
import com.telnetro.readingsystem.base.EngineEventDataObjectType
import com.telnetro.readingsystem.base.EngineEventDataType
import com.telnetro.readingsystem.base.ReaderViewGestureType
import com.telnetro.readingsystem.base.TextSearchQueryOptions
import java.io.IOException
import java.io.StringWriter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BridgeMessagesTest {
    private val mapper = ObjectMapper()
    private val locator = SimpleLocatorData("chapter2.xhtml", listOf("#p3"))

    /** Each message with its parse. */
    private val messages: List<Pair<NativeBridgeMessage, (ObjectNode) -> NativeBridgeMessage>> = listOf(
        Timeline.FetchTimelinePosition(1, locator) to { Timeline.FetchTimelinePosition.parse(it) },
        Timeline.FetchTimelineRange(2, locator) to { Timeline.FetchTimelineRange.parse(it) },
        Timeline.FetchLocator(3, 40) to { Timeline.FetchLocator.parse(it) },
        Timeline.FetchLocatorAsRange(4, 50, null) to { Timeline.FetchLocatorAsRange.parse(it) },
        Timeline.IntersectsLocator(5, locator) to { Timeline.IntersectsLocator.parse(it) },
        RandomAccessDataSourceIncomingRequest.Fetch(6, 3000000000L, 3000000100L) to { RandomAccessDataSourceIncomingRequest.Fetch.parse(it) },
        RandomAccessDataSourceOutgoingResponse.Fetch("QUJD") to { RandomAccessDataSourceOutgoingResponse.Fetch.parse(it) },
        Notification.CreateTextQuery(7, "sea", TextSearchQueryOptions(true, false)) to { Notification.CreateTextQuery.parse(it) },
        Notification.CreateAgent(8) to { Notification.CreateAgent.parse(it) },
        Notification.AgentSetQuery(9, null) to { Notification.AgentSetQuery.parse(it) },
        Notification.ExecuteQuery(10, 11, listOf(ReaderPublicationDocumentIndexes(12, listOf(0, 2)))) to { Notification.ExecuteQuery.parse(it) },
        Notification.DestroyAgent(13) to { Notification.DestroyAgent.parse(it) },
        Notification.DestroyQuery(14) to { Notification.DestroyQuery.parse(it) },
        Notification.DestroyIterator(15) to { Notification.DestroyIterator.parse(it) },
        Request.IteratorTakeRemaining(16) to { Request.IteratorTakeRemaining.parse(it) },
        Request.IteratorTake(17, 18) to { Request.IteratorTake.parse(it) },
        Request.IteratorNext(19) to { Request.IteratorNext.parse(it) },
    )

    private fun json(serialize: (JsonGenerator) -> Unit): String {
        val out = StringWriter()
        mapper.factory.createGenerator(out).use {
            it.writeStartObject()
            serialize(it)
            it.writeEndObject()
        }
        return out.toString()
    }

    private fun node(json: String) = mapper.readTree(json) as ObjectNode

    @Test
    fun eachMessageSerializesAndParsesBack() {
        assertEquals(
            """{"type":"IContentPositionTimelineIntersectsLocatorRequest","timelineId":5,"locator":{"value":"chapter2.xhtml","selectors":["#p3"]}}""",
            json(messages[4].first::serialize),
        )
        messages.forEach { (message, parse) ->
            val json = json(message::serialize)
            assertEquals(message.type, node(json)["type"].asText())
            assertEquals(json, json(parse(node(json))::serialize))
        }
    }

    @Test
    fun aMissingPropertyThrowsTheIOExceptionThatNamesIt() {
        messages.forEach { (message, parse) ->
            val json = node(json(message::serialize))
            json.fieldNames().asSequence().filter { it != "type" }.toList().forEach { field ->
                val e = assertThrows(IOException::class.java) { parse(json.deepCopy().apply { remove(field) }) }
                assertEquals("JsonParser: Property missing when parsing ${message.javaClass.simpleName}: '$field'", e.message)
            }
        }
    }

    @Test
    fun engineEventDataParsesAndSerializes() {
        val event = ActiveGestureTypeChangedEngineEventData(
            type = EngineEventDataType.ACTIVE_GESTURE_TYPE_CHANGED,
            newGestureType = ReaderViewGestureType.SWIPE_NAVIGATION,
            oldGestureType = null,
        )
        val json = json(event::serialize)
        assertEquals(json, json(ActiveGestureTypeChangedEngineEventData.parse(node(json))::serialize))
        val baseJson = json(EngineEventData(type = event.type)::serialize)
        assertEquals(baseJson, json(EngineEventData.parse(node(baseJson))::serialize))
        // objectType may be left out; type and the gesture types may not.
        val withoutObjectType = ActiveGestureTypeChangedEngineEventData.parse(node(json).apply { remove("objectType") })
        assertEquals(EngineEventDataObjectType.ACTIVE_GESTURE_TYPE_CHANGED_ENGINE_EVENT, withoutObjectType.objectType)
        assertEquals(EngineEventDataObjectType.ENGINE_EVENT, EngineEventData.parse(node(json).apply { remove("objectType") }).objectType)
        listOf("type", "newGestureType", "oldGestureType").forEach { field ->
            assertThrows(IOException::class.java) { ActiveGestureTypeChangedEngineEventData.parse(node(json).apply { remove(field) }) }
        }
        assertThrows(IOException::class.java) { EngineEventData.parse(node(json).apply { remove("type") }) }
    }

    @Test
    fun enumsParseWhatTheySerializeAndRefuseUnknownValues() {
        ContentPositionTimelineUnit.values().forEach {
            assertEquals(it, ContentPositionTimelineUnit.parse(mapper.readTree(jsonValue(it::serialize))))
        }
        EngineEventDataObjectType.values().forEach {
            assertEquals(it, EngineEventDataObjectType.parse(mapper.readTree(jsonValue(it::serialize))))
        }
        assertThrows(IOException::class.java) { ContentPositionTimelineUnit.parse(TextNode("pages")) }
        assertThrows(IOException::class.java) { EngineEventDataObjectType.parse(TextNode("UNKNOWN_EVENT")) }
    }

    private fun jsonValue(serialize: (JsonGenerator) -> Unit): String {
        val out = StringWriter()
        mapper.factory.createGenerator(out).use(serialize)
        return out.toString()
    }
}
