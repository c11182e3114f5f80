/*
 * Error screen state wrapping an exception, printed as Error(exception=...).
 */
package com.cybemex.dione

data class ErrorState(val exception: Exception) : ScreenState() {
    override fun toString(): String = "Error(exception=$exception)"
}
