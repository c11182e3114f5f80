/*
 * No-argument callback that does nothing, for places that require a Unit callback.
 */
package com.cybemex.dione

object EmptyUnitLambda2 : Function0<Unit> {
    override fun invoke() {
    }
}
