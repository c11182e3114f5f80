/*
 * On each call, launches FlagUpdateAction with false in the view model's scope on its dispatcher.
 * The returned Job is dropped, so the work stops only when that scope is cancelled.
 */
package com.cybemex.dione

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class LaunchRefreshAction(
    private val viewModel: SpeedTestViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch(
            viewModel.dispatcher,
            block = FlagUpdateAction(viewModel, false)
        )
    }
}
