package app.parentalcontrols.ui

import app.binding.AssignDevicesBinding
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.pelvatix.homeapp.parentalcontrols.fragments.AssignDevicesFragment
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.ParentalControlDevice

/**
 * Reacts to a changed device list on the assign devices screen.
 * Mode 0 refreshes the unassigned devices list; other modes only toggle the switch device text.
 * Both then rebind the screen state.
 */
class AssignDevicesObserver private constructor(
	val mode: Int,
	val fragment: AssignDevicesFragment,
	val binding: AssignDevicesBinding
) : Function1<Any?, Unit> {

	constructor(fragment: AssignDevicesFragment, binding: AssignDevicesBinding) : this(0, fragment, binding)

	constructor(binding: AssignDevicesBinding, fragment: AssignDevicesFragment) : this(1, fragment, binding)

	override fun invoke(param: Any?) {
		val devices = param as List<*>

		when (mode) {
			0 -> {
				fragment.hideProgress()

				@Suppress("UNCHECKED_CAST")
				fragment.unAssignedDevicesAdapter?.submitList(devices as List<ParentalControlDevice>)
				fragment.unAssignedDevicesAdapter?.notifyDataSetChanged()

				if (devices.isEmpty()) {
					ea_2.z(binding.unAssignedDeviceLable)
				} else {
					ea_2.T(binding.unAssignedDeviceLable)
				}

				fragment.withBinding(AssignDevicesStateHandler(fragment, 1))
			}

			else -> {
				if (devices.isEmpty()) {
					ea_2.z(binding.switchDeviceText)
				} else {
					ea_2.T(binding.switchDeviceText)
				}

				fragment.withBinding(AssignDevicesStateHandler(fragment, 1))
			}
		}
	}
}
