package com.cybemex.dione

/**
 * Dismiss request of the permission popup (the dialog closes on neither back press nor an outside
 * tap, so only an explicit dismiss comes here): leaves the page, back to the previous screen.
 */
class SkipDialogDismissAction(private val viewModel: SetupViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.navigateHome()
    }
}
