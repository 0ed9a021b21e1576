/*
 * Names each kind of engine event for the objectType field that EngineEventData and its subclasses
 * write and read. serialize emits the constant's value string, and parse looks up the node's text
 * in a map from value to constant, which is built on first use. Every value here is spelled the
 * same as its constant's name, but the map is keyed on the value alone, so parsing depends only on
 * the value string.
 */
package com.telnetro.readingsystem.base

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.JsonNode

import java.io.IOException
import java.util.HashMap

enum class EngineEventDataObjectType(val value:String) {
	/**
	 * Default objectType for ActiveGestureTypeChangedEngineEventData when the JSON has none.
	 */
	ACTIVE_GESTURE_TYPE_CHANGED_ENGINE_EVENT("ACTIVE_GESTURE_TYPE_CHANGED_ENGINE_EVENT"),
	CONTENT_POSITION_TIMELINE_CREATE_PROGRESS_ENGINE_EVENT("CONTENT_POSITION_TIMELINE_CREATE_PROGRESS_ENGINE_EVENT"),
	/**
	 * Default objectType for EngineEventData when the JSON has none.
	 */
	ENGINE_EVENT("ENGINE_EVENT"),
	KEYBOARD_ENGINE_EVENT("KEYBOARD_ENGINE_EVENT"),
	LICENSE_ENGINE_EVENT("LICENSE_ENGINE_EVENT"),
	MOUSE_ENGINE_EVENT("MOUSE_ENGINE_EVENT"),
	NAVIGATION_ENDED_ENGINE_EVENT("NAVIGATION_ENDED_ENGINE_EVENT"),
	NAVIGATION_INTENT_ENGINE_EVENT("NAVIGATION_INTENT_ENGINE_EVENT"),
	NAVIGATION_STARTED_ENGINE_EVENT("NAVIGATION_STARTED_ENGINE_EVENT"),
	PAGE_PROGRESSION_TIMELINE_RECALCULATING_ENGINE_EVENT("PAGE_PROGRESSION_TIMELINE_RECALCULATING_ENGINE_EVENT"),
	PAGE_PROGRESSION_TIMELINE_ENGINE_EVENT("PAGE_PROGRESSION_TIMELINE_ENGINE_EVENT"),
	POINTER_ENGINE_EVENT("POINTER_ENGINE_EVENT"),
	PUBLICATION_MEDIA_ELEMENT_ENGINE_EVENT("PUBLICATION_MEDIA_ELEMENT_ENGINE_EVENT"),
	READER_VIEW_ENGINE_EVENT("READER_VIEW_ENGINE_EVENT"),
	READER_VIEW_TRANSFORM_ENGINE_EVENT("READER_VIEW_TRANSFORM_ENGINE_EVENT"),
	RENDERER_SCROLL_ENGINE_EVENT("RENDERER_SCROLL_ENGINE_EVENT"),
	SELECTION_CHANGED_ENGINE_EVENT("SELECTION_CHANGED_ENGINE_EVENT"),
	SWIPE_NAVIGATION_GESTURE_PROGRESS_ENGINE_EVENT("SWIPE_NAVIGATION_GESTURE_PROGRESS_ENGINE_EVENT"),
	SYNC_MEDIA_ERROR_ENGINE_EVENT("SYNC_MEDIA_ERROR_ENGINE_EVENT"),
	SYNC_MEDIA_ENGINE_EVENT("SYNC_MEDIA_ENGINE_EVENT"),
	SYNC_MEDIA_RANGE_ENGINE_EVENT("SYNC_MEDIA_RANGE_ENGINE_EVENT"),
	SYNC_MEDIA_SEGMENT_ACTIVE_ENGINE_EVENT("SYNC_MEDIA_SEGMENT_ACTIVE_ENGINE_EVENT"),
	SYNC_MEDIA_SEGMENT_DURATION_CHANGED_EVENT("SYNC_MEDIA_SEGMENT_DURATION_CHANGED_EVENT"),
	SYNC_MEDIA_TIMELINE_CREATE_PROGRESS_ENGINE_EVENT("SYNC_MEDIA_TIMELINE_CREATE_PROGRESS_ENGINE_EVENT"),
	SYNC_MEDIA_VIEW_SYNCHRONIZATION_STATE_CHANGED_ENGINE_EVENT("SYNC_MEDIA_VIEW_SYNCHRONIZATION_STATE_CHANGED_ENGINE_EVENT"),
	SYNC_MEDIA_WAITING_ENGINE_EVENT("SYNC_MEDIA_WAITING_ENGINE_EVENT");

	@Throws(IOException::class)
	fun serialize(generator:JsonGenerator) {
		generator.writeString(this.value)
	}
	companion object {
		/**
		 * Kotlin's default lazy is synchronized, so concurrent first calls to parse build the map
		 * only once. If two constants shared a value, only the later one would remain in the map.
		 */
		private val valueMapper:Map<String,EngineEventDataObjectType> by lazy {
			val map = HashMap<String,EngineEventDataObjectType>()
			for (objectType in values()) {
				map[objectType.value] = objectType
			}
			map
		}
		@Throws(IOException::class)
		fun parse(node:JsonNode):EngineEventDataObjectType {
			// Any text not in the map, including a casing difference, throws an IOException that
			// quotes the raw node.
			return valueMapper.get(node.asText()) ?: throw IOException("JsonParser: Unexpected enum value for EngineEventDataObjectType: '" + node + "'")
		}
	}
}
