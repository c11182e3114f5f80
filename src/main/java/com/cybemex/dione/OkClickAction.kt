package com.cybemex.dione

/** OK on the permission dialog: the status is cleared, so the dialog goes away. */
class OkClickAction(private val viewModel: SetupViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.statusMessage.value = ""
    }
}
