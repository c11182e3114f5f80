/*
 * Wraps the setup view model's connect call as a no-argument callback.
 */
package com.cybemex.dione

class InvokeCallbackAction(
    val viewModel: SetupViewModel
) : Function0<Unit> {
    override fun invoke() {
        this.viewModel.connect()
    }
}
