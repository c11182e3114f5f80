package com.pelvatix.homeapp.networkmanagament.devices.fragment

import androidx.lifecycle.Observer
import com.pelvatix.homeapp.app.dashboard.EquipmentInfo
import com.pelvatix.homeapp.common.utils.ConsumableEvent
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.DeviceDetails

/**
 * The observers of the device details screen, by kind: 0 the home's equipment list (the equipment
 * the device is connected through goes to the info list), 1 the device, 2 the parental control
 * groups (their count), 3 a refresh request (fetches the device's data again).
 */
class DeviceDetailsObserver(
    private val fragment: ConnectedDevicesDetailsFragment,
    private val kind: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val equipment = (value as List<*>?).orEmpty().filterIsInstance<EquipmentInfo>()
                val parentMac = fragment.deviceDetails?.parentMac
                fragment.connectedDeviceInfoAdapter.apply {
                    equipmentInfo = equipment.firstOrNull {
                        it is EquipmentInfo.Extender && parentMac != null && it.deviceDetails.mac == parentMac
                    } ?: equipment.firstOrNull { it is EquipmentInfo.Router }
                    notifyDataSetChanged()
                }
            }
            1 -> fragment.deviceDetails = value as DeviceDetails?
            2 -> fragment.parentalControlIndex = (value as List<*>?)?.size ?: -1
            else -> {
                if ((value as ConsumableEvent<*>?)?.consume() == true) {
                    fragment.fetchDeviceDetails(fetchFresh = true)
                }
            }
        }
    }
}
