/*
 * Base engine event that carries the objectType discriminator and the event type. Subclasses
 * override serialize, call it first, and then add their own fields into the object that the caller
 * opened.
 */
package com.telnetro.readingsystem.base

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode

import java.io.IOException

open class EngineEventData(objectType:EngineEventDataObjectType = EngineEventDataObjectType.ENGINE_EVENT, type:EngineEventDataType) {
	val objectType:EngineEventDataObjectType = objectType;
	val type:EngineEventDataType = type;
	@Throws(IOException::class)
	open fun serialize(generator:JsonGenerator) {
		generator.writeFieldName("objectType")
		this.objectType.serialize(generator)
		generator.writeFieldName("type")
		this.type.serialize(generator)
	}
	companion object {
		@Throws(IOException::class)
		fun parse(node:ObjectNode):EngineEventData {
			// A missing objectType falls back to ENGINE_EVENT, but a missing type throws. The
			// result is always this base class, whatever objectType says.
			var objectType:EngineEventDataObjectType = EngineEventDataObjectType.ENGINE_EVENT
			node.get("objectType")?.let {
				objectType = EngineEventDataObjectType.parse(it)
			}
			val type:EngineEventDataType = node.get("type")?.let {
				EngineEventDataType.parse(it)
			} ?: run {
				throw IOException("JsonParser: Property missing when parsing EngineEventData: 'type'")
			}
			return EngineEventData(objectType = objectType, type = type)
		}
	}
}
