/*
 * A no-argument callback that clears the state of the SpeedTestViewModel it holds.
 */
package com.cybemex.dione

internal class ActionInvokeLambda(private val repository: SpeedTestViewModel) : Function0<Unit> {
    override fun invoke() {
        repository.clearState()
    }
}
