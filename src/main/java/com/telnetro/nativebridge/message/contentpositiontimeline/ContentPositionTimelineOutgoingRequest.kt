/*
 * Defines the requests that go out over the native bridge for a content position timeline. There
 * are five message kinds, and each names a timeline by integer id and carries either a locator or
 * integer content positions. Each kind passes its own type string to NativeBridgeMessage. Its
 * serialize writes its fields after the base class's serialize has run, into a JSON object the
 * caller has already started. Each companion parse reads the same field names back from a Jackson
 * ObjectNode, so serialize and parse must be changed together to stay in step.
 */
package com.telnetro.nativebridge.message.contentpositiontimeline

import com.telnetro.core.locator.SimpleLocatorData
import com.telnetro.nativebridge.message.NativeBridgeMessage
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import java.io.IOException

/**
 * The sealed base adds no fields, and its serialize only delegates, so every request's output
 * begins with whatever NativeBridgeMessage writes.
 */
sealed class ContentPositionTimelineOutgoingRequest(type: String): NativeBridgeMessage(type) {
  override fun serialize(generator: JsonGenerator) {
    super.serialize(generator)
  }

  class FetchTimelinePosition(
    val timelineId: Int,
    val locator: SimpleLocatorData
  ): ContentPositionTimelineOutgoingRequest("IContentPositionTimelineFetchTimelinePositionRequest") {
    /**
     * Writes timelineId and then the locator as a nested object. SimpleLocatorData.serialize is
     * called between the start and end object calls, so those calls are needed to keep the JSON
     * balanced.
     */
    override fun serialize(generator: JsonGenerator) {
      super.serialize(generator)
      generator.writeFieldName("timelineId")
      generator.writeNumber(timelineId)
      generator.writeFieldName("locator")
      generator.writeStartObject()
      locator.serialize(generator)
      generator.writeEndObject()
    }
    companion object {
      fun parse(node: ObjectNode): FetchTimelinePosition {
        // A missing key throws IOException, but a key that is present and null or non-numeric is
        // not rejected. Jackson's asInt yields 0 for it, so {"timelineId": null} parses as
        // timeline 0.
        val timelineId = (node.get("timelineId") ?: throw IOException("JsonParser: Property missing when parsing FetchTimelinePosition: 'timelineId'")).asInt()
        // The locator must be a JSON object. A string, number or null raises IOException, with the
        // offending node's text in the message.
        val locator = (node.get("locator") ?: throw IOException("JsonParser: Property missing when parsing FetchTimelinePosition: 'locator'")).let { if (it is ObjectNode) { SimpleLocatorData.parse(it) } else { throw IOException("JsonParser: Expected an object when parsing SimpleLocatorData. Actual: $it") } }
        return FetchTimelinePosition(timelineId, locator)
      }
    }
  }

  class FetchTimelineRange(
    val timelineId: Int,
    val locator: SimpleLocatorData
  ): ContentPositionTimelineOutgoingRequest("IContentPositionTimelineFetchTimelineRangeRequest") {
    /**
     * Same layout as FetchTimelinePosition; only the type string given to the base class tells the
     * two apart.
     */
    override fun serialize(generator: JsonGenerator) {
      super.serialize(generator)
      generator.writeFieldName("timelineId")
      generator.writeNumber(timelineId)
      generator.writeFieldName("locator")
      generator.writeStartObject()
      locator.serialize(generator)
      generator.writeEndObject()
    }
    companion object {
      fun parse(node: ObjectNode): FetchTimelineRange {
        val timelineId = (node.get("timelineId") ?: throw IOException("JsonParser: Property missing when parsing FetchTimelineRange: 'timelineId'")).asInt()
        val locator = (node.get("locator") ?: throw IOException("JsonParser: Property missing when parsing FetchTimelineRange: 'locator'")).let { if (it is ObjectNode) { SimpleLocatorData.parse(it) } else { throw IOException("JsonParser: Expected an object when parsing SimpleLocatorData. Actual: $it") } }
        return FetchTimelineRange(timelineId, locator)
      }
    }
  }

  class FetchLocator(
    val timelineId: Int,
    val contentPosition: Int
  ): ContentPositionTimelineOutgoingRequest("IContentPositionTimelineFetchLocatorRequest") {
    /**
     * Both fields are plain numbers, so no nested object is opened here.
     */
    override fun serialize(generator: JsonGenerator) {
      super.serialize(generator)
      generator.writeFieldName("timelineId")
      generator.writeNumber(timelineId)
      generator.writeFieldName("contentPosition")
      generator.writeNumber(contentPosition)
    }
    companion object {
      fun parse(node: ObjectNode): FetchLocator {
        val timelineId = (node.get("timelineId") ?: throw IOException("JsonParser: Property missing when parsing FetchLocator: 'timelineId'")).asInt()
        val contentPosition = (node.get("contentPosition") ?: throw IOException("JsonParser: Property missing when parsing FetchLocator: 'contentPosition'")).asInt()
        return FetchLocator(timelineId, contentPosition)
      }
    }
  }

  class FetchLocatorAsRange(
    val timelineId: Int,
    val startPosition: Int,
    val endPosition: Int?
  ): ContentPositionTimelineOutgoingRequest("IContentPositionTimelineFetchLocatorAsRangeRequest") {
    override fun serialize(generator: JsonGenerator) {
      super.serialize(generator)
      generator.writeFieldName("timelineId")
      generator.writeNumber(timelineId)
      generator.writeFieldName("startPosition")
      generator.writeNumber(startPosition)
      // endPosition is always written. A null end becomes an explicit JSON null rather than an
      // omitted key, which parse below depends on.
      if (endPosition != null) {
        generator.writeFieldName("endPosition")
        generator.writeNumber(endPosition)
      }
      else {
        generator.writeNullField("endPosition")
      }
    }
    companion object {
      fun parse(node: ObjectNode): FetchLocatorAsRange {
        val timelineId = (node.get("timelineId") ?: throw IOException("JsonParser: Property missing when parsing FetchLocatorAsRange: 'timelineId'")).asInt()
        val startPosition = (node.get("startPosition") ?: throw IOException("JsonParser: Property missing when parsing FetchLocatorAsRange: 'startPosition'")).asInt()
        // The key must exist even when there is no end. An explicit null maps back to a null
        // endPosition, so {"startPosition": 5, "endPosition": null} gives start 5 and no end. Any
        // non-null node goes through asInt.
        val endPosition = (node.get("endPosition") ?: throw IOException("JsonParser: Property missing when parsing FetchLocatorAsRange: 'endPosition'")).let { if (it.isNull) { null } else { it.asInt() } }
        return FetchLocatorAsRange(timelineId, startPosition, endPosition)
      }
    }
  }

  class IntersectsLocator(
    val timelineId: Int,
    val locator: SimpleLocatorData
  ): ContentPositionTimelineOutgoingRequest("IContentPositionTimelineIntersectsLocatorRequest") {
    override fun serialize(generator: JsonGenerator) {
      super.serialize(generator)
      generator.writeFieldName("timelineId")
      generator.writeNumber(timelineId)
      generator.writeFieldName("locator")
      generator.writeStartObject()
      locator.serialize(generator)
      generator.writeEndObject()
    }
    companion object {
      fun parse(node: ObjectNode): IntersectsLocator {
        val timelineId = (node.get("timelineId") ?: throw IOException("JsonParser: Property missing when parsing IntersectsLocator: 'timelineId'")).asInt()
        val locator = (node.get("locator") ?: throw IOException("JsonParser: Property missing when parsing IntersectsLocator: 'locator'")).let { if (it is ObjectNode) { SimpleLocatorData.parse(it) } else { throw IOException("JsonParser: Expected an object when parsing SimpleLocatorData. Actual: $it") } }
        return IntersectsLocator(timelineId, locator)
      }
    }
  }
}
