/*
 * Runs UpdateNetworkDetailsAction inside a cold flow with the view model's current repository, mdn
 * and path id, and passes each emitted value to a new NetworkDetailsCollector.
 */
package com.cybemex.dione

import kotlinx.coroutines.flow.flow

class SaveDeviceCoroutine(private val viewModel: SetupViewModel, private val newSSID2: String, private val newWifiPassword: String) {
  private val postSetupRepository: DioneDependencies
    get() = viewModel.postSetupRepository
  private val mdn: String
    get() = viewModel.mdn
  private val pathId: String
    get() = viewModel.pathId
  suspend fun invoke() {
    val wrapped = flow<Any?> { UpdateNetworkDetailsAction(postSetupRepository, mdn, pathId, newSSID2, newWifiPassword)(this) }
    // A value that isn't an AnimatedUiState makes the cast throw.
    wrapped.collect { NetworkDetailsCollector(viewModel, newWifiPassword, newSSID2).emit(it as AnimatedUiState) }
  }
}
