package app.dashboard.init

import com.pelvatix.homeapp.app.dashboard.EquipmentInfo
import com.pelvatix.homeapp.app.dashboard.fragments.DiscoverDevicesBottomSheet
import com.pelvatix.homeapp.app.dashboard.fragments.EquipmentListFragment
import com.pelvatix.homeapp.common.utils.ConsumableEvent
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.DeviceDetails
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.ParentalControlListResponse

/**
 * The equipment list's result: the loader ends and the router and extenders fill the list. The
 * content is read, not consumed, so a recreated view shows the held result again.
 */
@Suppress("UNCHECKED_CAST")
internal fun showEquipmentList(fragment: EquipmentListFragment, result: ConsumableEvent<*>) {
    fragment.hideProgress()
    fragment.homeExtenderListAdapter.setItems(result.content as List<EquipmentInfo>)
}

/**
 * The discovered devices sheet gets the devices paired with their parental controls (the Pair
 * the dashboard's devices source carries): all of them fill its list, as the first three fill the
 * discover screen's.
 */
@Suppress("UNCHECKED_CAST")
internal fun showDiscoveredDevices(sheet: DiscoverDevicesBottomSheet, devicesInfo: Pair<*, *>) {
    sheet.deviceAdapter.apply {
        devices = devicesInfo.first as List<DeviceDetails>
        parentalControlMap = devicesInfo.second as Map<String, ParentalControlListResponse>?
        notifyDataSetChanged()
    }
}
