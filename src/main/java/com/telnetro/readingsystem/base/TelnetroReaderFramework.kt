/*
 * Holds process-wide framework settings: fixed version constants, mutable switches for debug,
 * diagnostics and web view logging, and one-time license setup.
 */
package com.telnetro.readingsystem.base

import com.telnetro.readingsystem.exception.ConfigAlreadyInitializedException

import licensing.LicenseConfig

object TelnetroReaderFramework {
  const val versionName = "3.10.0"

  const val versionCode = 1477L

  var diagnosticsEnabled = false

  var debugEnabled = false

  var useNativeResourceProvider = true

  var webViewLogLevel = WebViewLogLevel.ERROR

  /**
   * Every argument is checked with require, which throws IllegalArgumentException, before the
   * once-only check.
   */
  fun setLicenseOptions(licenseApiKey: String, licenseApiSecret: String) {
    require(!licenseApiKey.isBlank()) { "Api key cannot be blank." }
    require(LicenseConfig.apiKeyPattern.matches(licenseApiKey)) { "Invalid License API Key" }
    require(!licenseApiSecret.isBlank()) { "Api secret cannot be blank." }
    // License options may only be set once
    if (LicenseConfig.apiKey != null) {
      throw ConfigAlreadyInitializedException()
    }
    // Setting the key is what marks the options as set, so any later call throws.
    LicenseConfig.apiKey = licenseApiKey
    LicenseConfig.apiSecret = licenseApiSecret
  }
}
