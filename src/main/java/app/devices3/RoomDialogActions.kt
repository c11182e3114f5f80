/*
 * Implements several callback interfaces for several hosts, with type choosing the host.
 * showRemoveDialog and saveDeviceEdit treat type 0 as a settings device list and any other type as
 * room selection. onDeviceSelected and onEditHomeNameClicked treat type 0 as the address dialog
 * and any other type as the address list. Removal builds a confirmation action, passes it to
 * ea_2.M and registers a result handler under "confirmation". Saving shows progress, observes the
 * assign result, launches the room assignment, and updates the local model.
 */
package app.devices3

import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.google.android.gms.internal.mlkit_vision_barcode.h1_2
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.utils.CommonUtils
import com.pelvatix.homeapp.common.view.BaseFragment
import com.pelvatix.homeapp.altaza.settings.view.fragment.SettingsDeviceListFragment
import com.pelvatix.homeapp.altaza.setup.view.fragment.RoomSelectionFragment
import confirmations.ConfirmationResultLambda
import deviceroom.DeviceRoomCallback
import java.util.ArrayList
import app.devices2.FunctionObserver as ObserverAdapter
import roomassignment.RoomAssignmentCallback
import app.altaza.setup.ActionRoomAssignmentToRemoveDeviceConfirmation
import app.altaza.setup.DeviceDataModel
import roomselection.RoomSelectionCallback
import app.altaza.setup.RoomSelectionResultLambda
import app.reflect.AssignDeviceRoomsLambda
import settingsdevices.DeviceListResultLambda
import app.binding2.RemoveDeviceConfirmationAction
import androidx.lifecycle.ViewModelProvider
import app.bootup.SessionController
import app.equipment.router.WpsViewModel
import app.home.AppViewModel

/**
 * Each method casts host to the fragment its type names, so a host that does not match the type
 * fails with ClassCastException when that method runs.
 */
class RoomDialogActions(@JvmField val host: BaseFragment<*>, @JvmField val type: Int) : AcknowledgeContinuation,
	DeviceRoomCallback, RoomAssignmentCallback, RoomSelectionCallback {

	override fun showRemoveDialog(deviceRoom: DeviceDataModel) {
		when (type) {
			0 -> {
				// The bare cast smart-casts host for the rest of the branch, which gives access to
				// viewModel.
				host as SettingsDeviceListFragment
				val headerText = host.getString(R.string.remove_device_dialog_header)
				val positiveText = host.getString(R.string.remove)
				val negativeText = host.getString(R.string.dont_remove)
				val deviceListSize = host.viewModel.deviceRooms.size
				// The extra text appears only when exactly one device is in the list, so with two
				// or more devices the description is empty.
				val description =
					if (deviceListSize == 1) host.getString(R.string.remove_last_device_desc) else ""
				val action = RemoveDeviceConfirmationAction(
					headerText,
					positiveText,
					negativeText,
					description
				)
				ea_2.M(host, action)
				// The result handler is created with mode 2 here and mode 4 in the room-selection
				// branch.
				h1_2.a(host, "confirmation", ConfirmationResultLambda(host, deviceRoom, 2))
			}
			else -> {
				host as RoomSelectionFragment
				val headerText = host.getString(R.string.remove_device_dialog_header)
				val positiveText = host.getString(R.string.remove_device_yes)
				val negativeText = host.getString(R.string.remove_device_no)
				val deviceListSize = host.viewModel.deviceRooms.size
				val description =
					if (deviceListSize == 1) host.getString(R.string.remove_last_device_desc) else ""
				val action = ActionRoomAssignmentToRemoveDeviceConfirmation(
					headerText,
					positiveText,
					negativeText,
					description
				)
				ea_2.M(host, action)
				h1_2.a(host, "confirmation", ConfirmationResultLambda(host, deviceRoom, 4))
			}
		}
	}

	override fun saveDeviceEdit(deviceRoom: DeviceDataModel, deviceName: String, room: String) {
		when (type) {
			0 -> {
				host as SettingsDeviceListFragment
				// Progress is shown before the observer is registered and the work is launched, so
				// the result handler can hide it.
				host.showProgress(null)

				// The observer is tied to viewLifecycleOwner, so it is removed when the fragment's
				// view is destroyed.
				host.viewModel.mutableAssignResult.observe(
					host.viewLifecycleOwner,
					ObserverAdapter(DeviceListResultLambda(0, host), 26)
				)

				val viewModel = host.viewModel
				val macAddress = deviceRoom.macAddress
				val list = ArrayList<Any?>()
				// The assignment starts with an empty list and a null last argument, and runs in
				// the view model's scope.
				CommonUtils.launch(viewModel, AssignDeviceRoomsLambda(viewModel, list, macAddress, deviceName, room, null))

				// The local model takes the new name and room at once, without waiting for the
				// assignment result.
				deviceRoom.friendlyName = deviceName
				deviceRoom.locationName = room
			}
			else -> {
				host as RoomSelectionFragment
				host.showProgress(null)

				host.viewModel.mutableAssignResult.observe(
					host.viewLifecycleOwner,
					ObserverAdapter(RoomSelectionResultLambda(host, 0), 28)
				)

				val viewModel = host.viewModel
				val macAddress = deviceRoom.macAddress
				val list = ArrayList<Any?>()
				CommonUtils.launch(viewModel, AssignDeviceRoomsLambda(viewModel, list, macAddress, deviceName, room, null))

				deviceRoom.friendlyName = deviceName
				deviceRoom.locationName = room

				// Only the room-selection branch then runs RoomSelectionResultLambda mode 1
				// against the host's binding.
				host.withBinding(RoomSelectionResultLambda(host, 1))
			}
		}
	}

	/**
	 * Makes [device] the selected router. Type 0 hosts (the address dialog) switch through
	 * [MultiAddressViewModel.updateSelectedDevice]; any other type (the address list) through
	 * [SelectedDeviceUpdater]. The other view models are the activity's.
	 */
	fun onDeviceSelected(device: com.pelvatix.vz_common_mw_lib.session.models.bootup.Device) {
		val activityViewModels = ViewModelProvider(host.requireActivity())
		when (type) {
			0 -> {
				host as com.pelvatix.homeapp.app.appstart.multiaddress.MultiAddressListDialogFragment
				// The flag is set before the update so that MultiAddressDialogLambda pops the back
				// stack on the next event.
				host.isDeviceSelected = true
				host.homeViewModel.updateSelectedDevice(
					device, activityViewModels[AppViewModel::class.java], activityViewModels[WpsViewModel::class.java]
				)
			}
			else -> {
				host as com.pelvatix.homeapp.app.appstart.multiaddress.MultiAddressListFragment
				val viewModel = host.getPageState()
				val updater = SelectedDeviceUpdater(
					viewModel, device, host.getRouterViewModelInstance(), activityViewModels[SessionController::class.java]
				)
				// The updater runs inside launchInLifecycle for the page-state view model, not on
				// the calling thread.
				CommonUtils.launchInLifecycle(viewModel) { updater.invoke() }
			}
		}
	}

	/** The contact-us button of an address card: opens the contact us screen from the host list. */
	fun onContactUsClicked() {
		// There is no branch on type; the host is passed as is.
		app.dashboard.callbacks.ContactUsNavigator.showContactUs(host)
	}

	/**
	 * Opens the home name editor for [device] over the host list; the name shown on the card is
	 * passed along. Type 0 hosts are the address dialog, any other type the address list screen.
	 */
	fun onEditHomeNameClicked(device: com.pelvatix.vz_common_mw_lib.session.models.bootup.Device, binding: app.binding.DataUsageBarChartBinding) {
		// The name comes from the card binding's barChartView text, which is cast to
		// AppCompatTextView; any other view type throws.
		val homeName = (binding.barChartView as androidx.appcompat.widget.AppCompatTextView).text.toString()
		when (type) {
			0 -> com.pelvatix.homeapp.app.appstart.multiaddress.MultiAddressHomeNameUpdateDialogFragment.showDialog(
				host as com.pelvatix.homeapp.app.appstart.multiaddress.MultiAddressListDialogFragment, homeName, device
			)
			else -> com.pelvatix.homeapp.app.appstart.multiaddress.MultiAddressHomeNameUpdateDialogFragment.showDialog(
				host as com.pelvatix.homeapp.app.appstart.multiaddress.MultiAddressListFragment, homeName, device
			)
		}
	}
}
