// Stand-in for the reader SDK (com.telnetro), which no registry serves: the base of the reader
// view's engine events.
package com.telnetro.readingsystem.base

/**
 * Adds no fields to EngineEventData; it only gives reader view events their default object type.
 */
open class ReaderViewEngineEventData(
    objectType: EngineEventDataObjectType = EngineEventDataObjectType.READER_VIEW_ENGINE_EVENT,
    type: EngineEventDataType,
) : EngineEventData(objectType = objectType, type = type)
