/*
 * Each call forwards to the view model's runPrimaryAction and does nothing else.
 */
package com.cybemex.dione

class RunPrimaryActionLambda(private val viewModel: SpeedTestViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.runPrimaryAction()
    }
}
