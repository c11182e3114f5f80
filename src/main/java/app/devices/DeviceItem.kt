package app.devices

import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.DeviceDetails

/** A connected device as a list row shows it: its details and whether its internet is paused. */
class DeviceItem(@JvmField var deviceDetails: DeviceDetails?) {
    @JvmField
    var internetPaused: Boolean = deviceDetails?.blocked == true
}
