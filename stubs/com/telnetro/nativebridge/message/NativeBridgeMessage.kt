// Stand-in for the reader SDK (com.telnetro), which no registry serves: the base of the native
// bridge messages.
package com.telnetro.nativebridge.message

import com.fasterxml.jackson.core.JsonGenerator
import java.io.IOException

/**
 * A message of the native bridge, named on the wire by its type string.
 */
abstract class NativeBridgeMessage(val type: String) {
    /**
     * Writes the type field only, into an object the caller has already opened; subclasses write
     * their fields after it.
     */
    @Throws(IOException::class)
    open fun serialize(generator: JsonGenerator) {
        generator.writeStringField("type", type)
    }
}
