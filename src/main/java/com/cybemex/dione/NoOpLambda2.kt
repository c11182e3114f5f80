/*
 * A single shared no-argument callback whose invocation does nothing.
 */
package com.cybemex.dione

object NoOpLambda2 : Function0<Unit> {
    override fun invoke() {
    }
}
