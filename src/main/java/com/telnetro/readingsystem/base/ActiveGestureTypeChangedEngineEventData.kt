/*
 * Holds a reader-view engine event that reports which gesture type became active and which one was
 * active before, and converts it to and from JSON with Jackson. serialize lets the parent class
 * write its fields first and then adds both gesture fields. It writes an explicit JSON null for an
 * absent value, so both keys are always present. parse requires both keys, so its own output reads
 * back, but JSON that leaves a key out is rejected.
 */
package com.telnetro.readingsystem.base

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode

import java.io.IOException

class ActiveGestureTypeChangedEngineEventData(objectType:EngineEventDataObjectType = EngineEventDataObjectType.ACTIVE_GESTURE_TYPE_CHANGED_ENGINE_EVENT, type:EngineEventDataType, newGestureType:ReaderViewGestureType?, oldGestureType:ReaderViewGestureType?) :ReaderViewEngineEventData(objectType = objectType, type = type) {
	val newGestureType:ReaderViewGestureType? = newGestureType;
	val oldGestureType:ReaderViewGestureType? = oldGestureType;
	/**
	 * This writes only field entries, so the caller must already have opened the JSON object and
	 * must close it afterwards.
	 */
	@Throws(IOException::class)
	override fun serialize(generator:JsonGenerator) {
		super.serialize(generator)
		this.newGestureType?.let {
			generator.writeFieldName("newGestureType")
			it.serialize(generator)
		} ?: run {
			generator.writeNullField("newGestureType")
		}
		this.oldGestureType?.let {
			generator.writeFieldName("oldGestureType")
			it.serialize(generator)
		} ?: run {
			generator.writeNullField("oldGestureType")
		}
	}
	companion object {
		@Throws(IOException::class)
		fun parse(node:ObjectNode):ActiveGestureTypeChangedEngineEventData {
			// When objectType is missing it falls back to this class's own constant, but a missing
			// type throws.
			var objectType:EngineEventDataObjectType = EngineEventDataObjectType.ACTIVE_GESTURE_TYPE_CHANGED_ENGINE_EVENT
			node.get("objectType")?.let {
				objectType = EngineEventDataObjectType.parse(it)
			}
			val type:EngineEventDataType = node.get("type")?.let {
				EngineEventDataType.parse(it)
			} ?: run {
				throw IOException("JsonParser: Property missing when parsing ActiveGestureTypeChangedEngineEventData: 'type'")
			}
			// A key that is present but holds JSON null leaves the value null, because Jackson
			// returns a null node rather than Kotlin null. Only a missing key reaches the throw.
			var newGestureType:ReaderViewGestureType? = null
			node.get("newGestureType")?.let {
				if (!it.isNull) {
					newGestureType = ReaderViewGestureType.parse(it)
				}
			} ?: run {
				throw IOException("JsonParser: Property missing when parsing ActiveGestureTypeChangedEngineEventData: 'newGestureType'")
			}
			var oldGestureType:ReaderViewGestureType? = null
			node.get("oldGestureType")?.let {
				if (!it.isNull) {
					oldGestureType = ReaderViewGestureType.parse(it)
				}
			} ?: run {
				throw IOException("JsonParser: Property missing when parsing ActiveGestureTypeChangedEngineEventData: 'oldGestureType'")
			}
			return ActiveGestureTypeChangedEngineEventData(objectType = objectType, type = type, newGestureType = newGestureType, oldGestureType = oldGestureType)
		}
	}
}
