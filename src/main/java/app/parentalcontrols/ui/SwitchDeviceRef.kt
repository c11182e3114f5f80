/*
 * Wraps a call to switchDevice on a bound view model as a two-argument function taking a string
 * and a ParentalControlDevice. Mode 1 binds a DeviceListViewModel and forwards the call directly,
 * and mode 0 binds an AddOrRemoveViewModel and runs switchDeviceCoroutine through
 * CommonUtils.launchInLifecycle.
 */
package app.parentalcontrols.ui

import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.ParentalControlDevice

import app.parentalcontrol2.AddOrRemoveViewModel
import app.parentalcontrol2.DeviceListViewModel
import app.parentalcontrol2.switchDeviceCoroutine
import com.pelvatix.homeapp.common.utils.CommonUtils
import androidx.lifecycle.ViewModel as l1_2
import kotlin.jvm.internal.FunctionReferenceImpl

class SwitchDeviceRef(val mode: Int, target: l1_2): FunctionReferenceImpl(
    2,
    target,
    if (mode != 1) AddOrRemoveViewModel::class.java else DeviceListViewModel::class.java,
    "switchDevice",
    "switchDevice(Ljava/lang/String;Lcom/pelvatix/vz_crsp_sdk_lib/parentalcontrols/model/ParentalControlDevice;)V",
    0
), Function2<String, ParentalControlDevice, Any?> {
  /**
   * In mode 0, loading is posted as true before the coroutine is launched, and
   * switchDeviceCoroutine takes the device first and the string second.
   */
  fun applySwitch(s: String, device: ParentalControlDevice) {
    when (mode) {
      0 -> run {
          val viewModel = boundReceiver as AddOrRemoveViewModel
          viewModel.loading.postValue(true)
          CommonUtils.launchInLifecycle(viewModel) { switchDeviceCoroutine(device, s, viewModel) }
      }
      else -> (boundReceiver as DeviceListViewModel).switchDevice(s, device)
    }
  }

  override fun invoke(p1: String, p2: ParentalControlDevice): Any? = applySwitch(p1, p2)
}
