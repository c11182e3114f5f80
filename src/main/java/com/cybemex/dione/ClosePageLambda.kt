package com.cybemex.dione

/**
 * Button callback that forwards to close on the captured view model.
 */
class ClosePageLambda(

    /**
     * The view model whose close action is invoked.
     */
    private val viewModel: SpeedTestViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.close()
    }
}
