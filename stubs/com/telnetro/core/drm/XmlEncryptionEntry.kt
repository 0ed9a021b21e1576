// Stand-in for the reader SDK (com.telnetro), which no registry serves: one entry of an EPUB's
// META-INF/encryption.xml.
package com.telnetro.core.drm

class XmlEncryptionEntry(val path: String, val algorithm: String)
