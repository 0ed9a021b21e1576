/*
 * Lists the units a content position timeline can be counted in. Each constant writes its value
 * string to JSON, and parse maps the text back through a lookup that is built once, on first use.
 */
package com.telnetro.readingsystem.base

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.JsonNode

import java.io.IOException
import java.util.HashMap

enum class ContentPositionTimelineUnit(val value:String) {
	CHARACTERS("CHARACTERS"),
	DOCUMENTS("DOCUMENTS"),
	PAGES("PAGES"),
	WORDS("WORDS");

	@Throws(IOException::class)
	fun serialize(generator:JsonGenerator) {
		generator.writeString(this.value)
	}
	companion object {
		private val valueMapper:Map<String,ContentPositionTimelineUnit> by lazy {
			val map = HashMap<String,ContentPositionTimelineUnit>()
			for (unit in values()) {
				map[unit.value] = unit
			}
			map
		}
		@Throws(IOException::class)
		fun parse(node:JsonNode):ContentPositionTimelineUnit {
			// Matching is exact, so "pages" throws.
			return valueMapper.get(node.asText()) ?: throw IOException("JsonParser: Unexpected enum value for ContentPositionTimelineUnit: '" + node + "'")
		}
	}
}
