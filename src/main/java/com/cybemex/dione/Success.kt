/*
 * Screen state that carries a response of any type, including null.
 */
package com.cybemex.dione

data class Success(val response: Any?) : ScreenState()
