/*
 * Callback that resets the given AntennaViewModel each time it is invoked.
 */
package com.cybemex.dione

class ResetActionLambda(
    private val owner: AntennaViewModel,
) : () -> Unit {
    override fun invoke() {
        owner.reset()
    }
}
