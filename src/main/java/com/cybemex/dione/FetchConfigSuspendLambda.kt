/*
 * Runs the availability check through the repository and sets the view model's session state from
 * the result: success when true, an error when false.
 */
package com.cybemex.dione

import com.cybemex.dione.common.Helper

internal class FetchConfigSuspendLambda(private val viewModel: SpeedTestViewModel) {
    suspend operator fun invoke() {
        try {
            // The cast throws if the repository is not a FeedbackRepository, and the catch below
            // handles that like any other failure.
            viewModel.isFlowActive.value = (viewModel.dioneRepository as FeedbackRepository).checkAvailability(FetchNativeContentConfigLambda())
            if (viewModel.isFlowActive.value) {
                viewModel.initSessionState.value = SuccessResult(Unit)
            } else {
                viewModel.initSessionState.value =
                    ErrorState(RequestFailedException())
            }
        } catch (e: Exception) {
            // A thrown exception is logged, then reported with the same error state as an
            // unavailable result.
            Helper.L.e("Fetch native content config data failed", throwable = e)
            viewModel.initSessionState.value =
                ErrorState(RequestFailedException())
        }
    }
}
