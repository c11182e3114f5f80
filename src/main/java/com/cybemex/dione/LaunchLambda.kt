/*
 * Runs PostSetupVideosCoroutine for the view model inside viewModelScope on the model's
 * dispatcher, so clearing the model cancels it.
 */
package com.cybemex.dione

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class LaunchLambda(private val viewModel: SetupViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch(viewModel.dispatcher) {
            PostSetupVideosCoroutine(viewModel)()
        }
    }
}
