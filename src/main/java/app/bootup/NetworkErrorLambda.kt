package app.bootup

import com.pelvatix.homeapp.common.utils.DeviceHolder
import com.pelvatix.homeapp.common.view.Error
import com.pelvatix.homeapp.common.view.ErrorEvent

/*
* Posts a network error event.
* @Params:
*    isSilent = Skip the connectivity check and always post the error
*    callback = Called with true once the error has been posted
* */
class NetworkErrorLambda(
  private val isSilent: Boolean,
  private val viewModel: BaseViewModel,
  private val callback: ((Boolean) -> Unit)?
) {

  suspend operator fun invoke() {
    // Nothing to report when the network is available
    if (!isSilent) {
      val isNetworkAvailable = DeviceHolder.isNetworkAvailable()
      if (isNetworkAvailable) return
    }
    val error = Error("NETWORK1000")
    viewModel.bootUpResult.setValue(ErrorEvent(error))
    callback?.invoke(true)
  }
}
