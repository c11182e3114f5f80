/*
 * A zero-argument callback whose invocation does nothing.
 */
package com.cybemex.dione

object NoOpCallback : () -> Unit {
    override fun invoke() {
    }
}
