package com.cybemex.dione

import app.work.SuspendFunctionWrapper

/**
 * These properties are getters, so the repository, mdn and pathId are read from the view model
 * when invoke runs.
 */
class SaveDeviceCoroutine(private val viewModel: SetupViewModel, private val newSSID2: String, private val newWifiPassword: String) {
  private val postSetupRepository: PostSetupRepository
    get() = viewModel.postSetupRepository
  private val mdn: String
    get() = viewModel.mdn
  private val pathId: String
    get() = viewModel.pathId
  suspend fun invoke() {
    val wrapped = SuspendFunctionWrapper(UpdateNetworkDetailsAction(postSetupRepository, mdn, pathId, newSSID2, newWifiPassword, null))
    wrapped.collect(NetworkDetailsCollector(viewModel, newWifiPassword, newSSID2))
  }
}
