/*
 * A shared callback that does nothing, for places that need a Function0 but have nothing to run.
 */
package com.cybemex.dione


object NoOpLambda : Function0<Unit> {
    override fun invoke() {
        // no operation
    }
}
