/*
 * Wraps the reply to a fetch as a single base64 string field, written after the base message
 * fields and read back by parse.
 */
package com.telnetro.nativebridge.message.randomaccessdatasource

import com.telnetro.nativebridge.message.NativeBridgeMessage
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import java.io.IOException

sealed class RandomAccessDataSourceOutgoingResponse(type: String): NativeBridgeMessage(type) {
  override fun serialize(generator: JsonGenerator) {
    super.serialize(generator)
  }

  class Fetch(
    val base64: String
  ): RandomAccessDataSourceOutgoingResponse("IRandomAccessDataSourceFetchResponse") {
    override fun serialize(generator: JsonGenerator) {
      super.serialize(generator)
      generator.writeFieldName("base64")
      generator.writeString(base64)
    }
    companion object {
      fun parse(node: ObjectNode): Fetch {
        // asText accepts a non-string node and converts it to text instead of throwing; only a
        // missing key raises IOException.
        val base64 = (node.get("base64") ?: throw IOException("JsonParser: Property missing when parsing Fetch: 'base64'")).asText()
        return Fetch(base64)
      }
    }
  }
}
