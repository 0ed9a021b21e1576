// Stand-in for the reader SDK (com.telnetro), which no registry serves: the type of an engine event.
package com.telnetro.readingsystem.base

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.JsonNode

import java.io.IOException

enum class EngineEventDataType(val value:String) {
	ACTIVE_GESTURE_TYPE_CHANGED("activeGestureTypeChanged");

	@Throws(IOException::class)
	fun serialize(generator:JsonGenerator) {
		generator.writeString(this.value)
	}
	companion object {
		@Throws(IOException::class)
		fun parse(node:JsonNode):EngineEventDataType {
			return values().firstOrNull { it.value == node.asText() } ?: throw IOException("JsonParser: Unexpected enum value for EngineEventDataType: '" + node + "'")
		}
	}
}
