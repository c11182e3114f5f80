/*
 * Holds three session cookie strings as an immutable value type.
 */
package app.telvilia

data class TelviLiaSDKCookies(
    val idToken: String,

    val soeSessionID: String,

    val channelID: String,
)
