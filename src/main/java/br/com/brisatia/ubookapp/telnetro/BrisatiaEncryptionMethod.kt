/*
 * Implements the reading system's EncryptionMethod so that encrypted book resources are turned
 * back into plain bytes with the DRM key held in the application's reader data. decrypt reads that
 * key on every call and passes the bytes to SecurityHelper.decryptEpubData. It never throws: an
 * empty key, an empty result or any exception is logged and yields an empty byte array.
 */
package br.com.brisatia.ubookapp.telnetro

import br.com.brisatia.ubookapp.app.Application
import com.telnetro.core.drm.XmlEncryptionEntry
import com.telnetro.core.io.base.ResourceMetadata
import com.telnetro.readingsystem.base.EncryptionMethod
import com.brisatia.helper.SecurityHelper
import com.brisatia.util.Logger

class BrisatiaEncryptionMethod : EncryptionMethod {

    override val name: String = "http://brisatia.com/2020/algorithmDrm"

    override fun decrypt(
        encryptedBytes: ByteArray,
        encryptedResourceMetadata: ResourceMetadata,
        xmlEncryptionEntry: XmlEncryptionEntry
    ): ByteArray {
        Logger.d("[BrisatiaEncryptionMethod : decrypt] Start decrypt: ${encryptedResourceMetadata.path}")
        // The key is fetched on each call, so it must already be set in readerData before any
        // resource is opened.
        val drmKey = Application.instance.readerData.drmKey

        try {
            if (drmKey.isNotEmpty()) {
                val decrypted: ByteArray? = SecurityHelper.decryptEpubData(
                    encryptedBytes,
                    true,
                    drmKey,
                )
                Logger.d("[BrisatiaEncryptionMethod : decrypt] Decrypted file with success: ${encryptedResourceMetadata.path}")
                // A null result fails the !! check and is handled by the catch below, which ends
                // in an empty array.
                return if (decrypted!!.isNotEmpty()) {
                    SecurityHelper.decryptEpubData(encryptedBytes, true, drmKey)
                } else {
                    val errorMessage = "[BrisatiaEncryptionMethod : decrypt] Decrypted data is empty for file: ${encryptedResourceMetadata.path}"
                    Logger.e(errorMessage)
                    ByteArray(0)
                }
            } else {
                val errorMessage = "[BrisatiaEncryptionMethod : decrypt] DRM key is empty"
                Logger.e(errorMessage)
            }
        } catch (e: Exception) {
            val errorMessage = "[BrisatiaEncryptionMethod : decrypt] Fail to decrypt file: ${encryptedResourceMetadata.path}. Message: ${e.message}"
            Logger.e(errorMessage)
        }
        return ByteArray(0)
    }
}
