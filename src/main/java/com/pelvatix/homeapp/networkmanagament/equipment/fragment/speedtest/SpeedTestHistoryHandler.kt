/*
 * Handles the history response for SpeedTestHistoryFragment. A non-empty list is shown only when
 * the view model holds a completed or status-less run; otherwise the empty-history text shows.
 * Every non-empty list is still passed to routerViewModel, and progress is hidden on every path.
 */
package com.pelvatix.homeapp.networkmanagament.equipment.fragment.speedtest

import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.TSSpeedTestHistoryItem

internal class SpeedTestHistoryHandler(
    private val receiver: SpeedTestHistoryFragment
) : (Any?) -> Unit {
    override operator fun invoke(response: Any?) {
        val historyData = response as List<TSSpeedTestHistoryItem>?
        if (historyData?.isNotEmpty() == true) {
            val currentRunData =
                receiver.viewModel.state.value?.filter {
                    it.status == null || it.status == "COMPLETED"
                }.orEmpty()

            if (currentRunData.isNotEmpty()) {
                receiver.withBinding(SpeedTestUiAction(0, historyData))
            } else {
                receiver.withBinding(SpeedTestResultAction(receiver, 1))
            }

            receiver.routerViewModel.updateSpeedTestHistory(historyData)
        } else {
            receiver.withBinding(SpeedTestResultAction(receiver, 1))
        }

        receiver.hideProgress()
    }
}
