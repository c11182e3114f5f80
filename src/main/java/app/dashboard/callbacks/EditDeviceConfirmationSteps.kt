package app.dashboard.callbacks

import android.os.Bundle
import androidx.lifecycle.Observer
import app.notification.settings.FetchOtherDevicesJob
import com.pelvatix.homeapp.altaza.settings.view.fragment.SettingsEditDeviceFragment
import com.pelvatix.homeapp.common.utils.CommonUtils
import androidx.navigation.fragment.findNavController

/**
 * The answer of the edit device screen's remove confirmation: when confirmed ("action" is
 * "positive"), motion sensing is enabled again for every other device (FetchOtherDevicesJob), and
 * its answer (liveData3) closes the screen, as the save does with its own answer.
 */
internal fun removeConfirmedDevice(fragment: SettingsEditDeviceFragment, result: Bundle) {
    if (result.getString("action") != "positive") return
    fragment.showProgress(null)
    val viewModel = fragment.deviceViewModel
    viewModel.liveData3.observe(fragment.viewLifecycleOwner, Observer<Any?> { fragment.findNavController().popBackStack() })
    val macId = fragment.deviceArgs.deviceMac!!
    CommonUtils.launch(viewModel) { FetchOtherDevicesJob(viewModel, ArrayList(), macId)(this) }
}
