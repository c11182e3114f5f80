/*
 * Reads the service ID enabled flag through serviceIdEnableUseCase, with its fallback. Posts the
 * outcome to deviceListLive as a ResultData: SUCCESS with the flag, or FAILURE with the error.
 */
package app.connecteddevices

import app.talrenix.serviceIdEnableUseCase
import com.pelvatix.homeapp.common.utils.ConsumableEvent
import com.pelvatix.homeapp.homeautomation.util.HomeAutomationUtils.Status
import app.result.ResultData

class ServiceIdEnabledAction(
  private val viewModel: DeviceDetailViewModel
) {

  suspend operator fun invoke() {
    val response = serviceIdEnableUseCase.isServiceIdEnabledWithFallback()

    if (response.isSuccess()) {
      val isEnabled: Boolean = response.getOrThrow()
      viewModel.logger.error("${viewModel.TAG} : getServiceIdEnabledFlag : success = $isEnabled")
      viewModel.updateLiveData(viewModel.deviceListLive, ConsumableEvent(ResultData(Status.SUCCESS, isEnabled, null)))
    }

    val error = response.error()
    if (error != null) {
      viewModel.logger.error("${viewModel.TAG} : getServiceIdEnabledFlag : failure")
      // The stack trace is printed in addition to the log line, which does not include the error.
      error.getThrowable()?.printStackTrace()
      viewModel.updateLiveData(viewModel.deviceListLive, ConsumableEvent(ResultData(Status.FAILURE, null, error)))
    }
  }
}
