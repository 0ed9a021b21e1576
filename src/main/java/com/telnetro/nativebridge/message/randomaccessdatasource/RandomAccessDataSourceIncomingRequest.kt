/*
 * Models a fetch request that arrives over the native bridge. It asks a random access data source,
 * named by integer id, for a span given by two Long offsets, start and end. serialize writes the
 * three numbers into an already open object after the base fields, and parse reads them back.
 */
package com.telnetro.nativebridge.message.randomaccessdatasource

import com.telnetro.nativebridge.message.NativeBridgeMessage
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import java.io.IOException

sealed class RandomAccessDataSourceIncomingRequest(type: String): NativeBridgeMessage(type) {
  override fun serialize(generator: JsonGenerator) {
    super.serialize(generator)
  }

  class Fetch(
    val sourceId: Int,
    val start: Long,
    val end: Long
  ): RandomAccessDataSourceIncomingRequest("IRandomAccessDataSourceFetchRequest") {
    override fun serialize(generator: JsonGenerator) {
      super.serialize(generator)
      generator.writeFieldName("sourceId")
      generator.writeNumber(sourceId)
      generator.writeFieldName("start")
      generator.writeNumber(start)
      generator.writeFieldName("end")
      generator.writeNumber(end)
    }
    companion object {
      fun parse(node: ObjectNode): Fetch {
        val sourceId = (node.get("sourceId") ?: throw IOException("JsonParser: Property missing when parsing Fetch: 'sourceId'")).asInt()
        val start = (node.get("start") ?: throw IOException("JsonParser: Property missing when parsing Fetch: 'start'")).asLong()
        // Offsets are read with asLong, so a missing key throws IOException while a null or
        // non-numeric value becomes 0. No check ties end to start.
        val end = (node.get("end") ?: throw IOException("JsonParser: Property missing when parsing Fetch: 'end'")).asLong()
        return Fetch(sourceId, start, end)
      }
    }
  }
}
