package app.altaza.callbacks

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.AddPhoneNumberBinding
import app.binding.NotificationSchedulesBinding
import app.binding.RoomSelectionBinding
import app.binding.SupportedDevicesBinding
import app.devicedetails.NotificationScheduleAdapter
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.altaza.settings.notification.NotificationSchedulesFragment
import com.pelvatix.homeapp.altaza.settings.view.fragment.AddPhoneNumberFragment
import com.pelvatix.homeapp.altaza.setup.view.fragment.RoomSelectionFragment
import com.pelvatix.homeapp.altaza.setup.view.fragment.SupportedDevicesFragment
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.GetSchedules
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.HAResponse
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.UserCompatibleDevicesInfo

/**
 * The notification schedules screen lists the schedules it got, each row's times followed by the
 * home's time zone, as the new schedule screen labels its times. The observer hides progress after.
 */
internal fun showSchedules(binding: NotificationSchedulesBinding, fragment: NotificationSchedulesFragment, schedules: GetSchedules) {
    val context = fragment.requireContext()
    binding.recyclerView.layoutManager = LinearLayoutManager(context)
    binding.recyclerView.adapter = NotificationScheduleAdapter(
        context, ArrayList(schedules.schedules), fragment.viewModel.timeZoneMap?.name, fragment.analyticsTracker
    )
}

/**
 * The add phone number screen gets the answer to adding the number: an accepted number goes on to
 * the verify screen, which reads it from its "phoneNumber" argument; a refused one shows the
 * duplicate number message, which the next edit of the number hides again.
 */
internal fun onPhoneNumberAdded(binding: AddPhoneNumberBinding, response: HAResponse, fragment: AddPhoneNumberFragment) {
    if (response.status) {
        ea_2.L(fragment, R.id.verifyPhoneNumberFragment, bundleOf("phoneNumber" to binding.phoneInput.text.toString()))
    } else {
        ea_2.T(binding.duplicatePhoneNumber)
    }
}

/**
 * The room assignment screen gets the user's compatible devices, posted last by the devices load,
 * so the enabled devices in the view model's deviceRooms are complete: they fill the room list, and
 * the progress shown since the screen was bound goes away.
 */
internal fun showRoomSelection(binding: RoomSelectionBinding, info: UserCompatibleDevicesInfo, fragment: RoomSelectionFragment) {
    binding.recyclerView.adapter = fragment.adapter
    fragment.showRooms(fragment.viewModel.deviceRooms)
    fragment.hideProgress()
}

/**
 * The device selection screen gets the user's compatible devices: they fill the device list, and
 * the full progress shown on resume goes away.
 */
internal fun showSupportedDevices(binding: SupportedDevicesBinding, fragment: SupportedDevicesFragment, info: UserCompatibleDevicesInfo) {
    fragment.adapter?.devices = info.devices
    binding.deviceList.adapter = fragment.adapter
    fragment.hideFullProgress()
}
