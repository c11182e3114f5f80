package com.cybemex.dione

/** Dismissing the permission dialog: the status is cleared, so the dialog goes away. */
class DismissCameraDialogRef(private val viewModel: SetupViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.statusMessage.value = ""
    }
}
