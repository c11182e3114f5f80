package app.devices.binding

import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.ParentalControlListWithDeviceDetails

/**
 * What a device row of one parental-control [group] reports to: the group list's adapter, whose
 * callbacks handle the row's actions.
 */
class GroupDeviceCallback(
    val callbacks: AssignedDeviceListAdapter,
    val group: ParentalControlListWithDeviceDetails,
)
