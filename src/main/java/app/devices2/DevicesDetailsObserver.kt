/*
 * Handles four kinds of updates for the device details screen, chosen by the index the observer
 * was built with. Index 0 applies a device update to the fragment's cached details, re-binds the
 * view through DeviceDetailsBinder and hides progress. Index 1 hands a consumable event to
 * DeviceEventHandler, and index 2 records the parental-control list size. Any other index binds an
 * EQTemplate through FragmentActionLambda.
 */
package app.devices2

import androidx.lifecycle.Observer
import app.altaza.callbacks.FragmentActionLambda
import com.pelvatix.homeapp.common.utils.ConsumableEvent
import com.pelvatix.homeapp.networkmanagament.devices.fragment.ConnectedDevicesDetailsFragment
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.DeviceType
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.DeviceUpdateResponseBody
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.EQTemplate
import logging.TaggedLogger

/**
 * t must match the type its index expects, or the cast throws ClassCastException.
 */
class DevicesDetailsObserver(val fragment: ConnectedDevicesDetailsFragment, val index: Int) : Observer<Any> {
    override fun onChanged(t: Any) {
        when (index) {
            0 -> {
                val event = t as ConsumableEvent<*>
                // Re-delivery of an already consumed event does nothing.
                if (!event.hasBeenHandled) {
                    val result = event.consume() as DeviceUpdateResponseBody?
                    // Applies the updated field that matches the key of the pending edit
                    when (fragment.observerKey) {
                        // A key matching no branch changes no field but still reaches the refresh
                        // below.
                        fragment.nameEditKey -> {
                            fragment.deviceDetails?.name = result?.name.orEmpty()
                        }
                        fragment.deviceIconTypeKey -> {
                            fragment.deviceDetails?.let { deviceDetails ->
                                deviceDetails.icon = result?.icon
                                // A non-numeric icon throws NumberFormatException. An icon with no
                                // matching DeviceType maps to COMPUTER, and a null icon leaves
                                // deviceType empty.
                                deviceDetails.deviceType = result?.icon?.toInt()?.run {
                                    (DeviceType.values().firstOrNull { it.getIcon() == this } ?: DeviceType.COMPUTER)
                                        .getTypeString()
                                }.orEmpty()
                            }
                        }
                        fragment.locationEditKey -> {
                            fragment.deviceDetails?.locationName = result?.locationName.orEmpty()
                        }
                        fragment.blockDeviceKey -> {
                            fragment.deviceDetails?.blocked = result?.blocked
                        }
                    }
                    // Runs for every unhandled event, whichever key matched.
                    fragment.observeBackPress()
                    fragment.deviceDetails?.let { deviceDetails ->
                        fragment.withBinding(DeviceDetailsBinder(fragment, deviceDetails, 0))
                    }
                    fragment.connectedDeviceInfoAdapter2?.refresh()
                    fragment.hideProgress()
                }
            }
            1 -> {
                (t as ConsumableEvent<*>).consumeWith(DeviceEventHandler(fragment, 0))
            }
            2 -> {
                val list = t as List<*>
                (fragment.logger as TaggedLogger).error("pcListObserver : ParentalControlList received")
                // Stores the list's size, not an index into it.
                fragment.parentalControlIndex = list.size
            }
            else -> {
                val template = t as EQTemplate
                fragment.withBinding(FragmentActionLambda(16, fragment, template))
            }
        }
    }

}
