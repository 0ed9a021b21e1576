package com.telnetro.readingsystem.base

import com.telnetro.readingsystem.exception.ConfigAlreadyInitializedException
import licensing.LicenseConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LicenseOptionsTest {
    @Test
    fun refusesBlankOrMalformedOptionsAndSetsThemOnce() {
        // Only of the key's form, written here for the format check; no licence key.
        val wellFormedKey = "0123456789abcdef".repeat(2)
        listOf(" " to "secret", "not-a-key" to "secret", wellFormedKey to " ").forEach { (key, secret) ->
            assertThrows(IllegalArgumentException::class.java) { TelnetroReaderFramework.setLicenseOptions(key, secret) }
        }
        assertNull(LicenseConfig.apiKey)
        TelnetroReaderFramework.setLicenseOptions(wellFormedKey, "secret")
        assertThrows(ConfigAlreadyInitializedException::class.java) {
            TelnetroReaderFramework.setLicenseOptions(wellFormedKey.reversed(), "other")
        }
        assertEquals("secret", LicenseConfig.apiSecret)
    }
}
