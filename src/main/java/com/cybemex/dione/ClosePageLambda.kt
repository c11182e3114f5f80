package com.cybemex.dione

/**
 * Button callback that closes the page through the view model's primary (Close) action.
 */
class ClosePageLambda(

    /**
     * The view model whose close action is invoked.
     */
    private val viewModel: SpeedTestViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.runPrimaryAction()
    }
}
