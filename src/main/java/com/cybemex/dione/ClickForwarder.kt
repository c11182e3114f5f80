/*
 * Wraps a callback as a function object; each invocation calls it once.
 */
package com.cybemex.dione

internal class ClickForwarder(
    private val onClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}
