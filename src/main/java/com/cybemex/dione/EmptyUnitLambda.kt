/*
 * A single shared callback that does nothing when invoked.
 */
package com.cybemex.dione

object EmptyUnitLambda : Function0<Unit> {
    
    override fun invoke() {
        // Empty lambda
    }
}
