/*
 * Holds the tokens from a boot-up renewal, searched by serial number.
 */
package crsp.auth

data class HydraToken(val tokens: List<Token>)
