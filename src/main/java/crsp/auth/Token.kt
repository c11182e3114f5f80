/*
 * One token with its expiry and the serial number it matches.
 */
package crsp.auth

data class Token(val token: String, val expiryIn: Long, val serNum: String)
