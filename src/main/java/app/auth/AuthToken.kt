/*
 * Holds a token string, its expiryIn value and a serNum string.
 */
package app.auth

data class AuthToken(val token: String, val expiryIn: Long, val serNum: String)
