// Stand-in for the reader SDK (com.telnetro), which no registry serves: a decryption the reading
// system applies to the resources whose encryption entry names its algorithm.
package com.telnetro.readingsystem.base

import com.telnetro.core.drm.XmlEncryptionEntry
import com.telnetro.core.io.base.ResourceMetadata

interface EncryptionMethod {
    /** The algorithm URI this method decrypts. */
    val name: String

    fun decrypt(encryptedBytes: ByteArray, encryptedResourceMetadata: ResourceMetadata, xmlEncryptionEntry: XmlEncryptionEntry): ByteArray
}
