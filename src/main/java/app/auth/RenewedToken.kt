/*
 * Groups several AuthToken values into one value; the list may be empty.
 */
package app.auth

data class RenewedToken(val tokens: List<AuthToken>)
