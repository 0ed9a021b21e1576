// Stand-in for the reader SDK's licensing settings (com.telnetro reader SDK), which no registry
// serves. It holds the options only; no key is made or shipped for it.
package licensing

object LicenseConfig {
    /**
     * The form a licence API key must have: 32 letters or digits.
     */
    val apiKeyPattern = Regex("[A-Za-z0-9]{32}")

    var apiKey: String? = null

    var apiSecret: String? = null
}
