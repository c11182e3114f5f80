/*
 * Callback that navigates the BleViewModel with the registry's back command.
 */
package com.cybemex.dione

class OpenCameraLambda(
    private val viewModel: BleViewModel
) : Function0<Unit> {
    override fun invoke(){
        viewModel.navigate(NavCommandRegistry.backCommand, NoOpScopeLambda)
    }
}
