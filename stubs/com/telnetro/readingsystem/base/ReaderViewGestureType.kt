// Stand-in for the reader SDK (com.telnetro), which no registry serves: a gesture of the
// reader view.
package com.telnetro.readingsystem.base

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.JsonNode

import java.io.IOException

enum class ReaderViewGestureType(val value:String) {
	PAN_ZOOM("PAN_ZOOM"),
	SWIPE_NAVIGATION("SWIPE_NAVIGATION");

	@Throws(IOException::class)
	fun serialize(generator:JsonGenerator) {
		generator.writeString(this.value)
	}
	companion object {
		@Throws(IOException::class)
		fun parse(node:JsonNode):ReaderViewGestureType {
			return values().firstOrNull { it.value == node.asText() } ?: throw IOException("JsonParser: Unexpected enum value for ReaderViewGestureType: '" + node + "'")
		}
	}
}
