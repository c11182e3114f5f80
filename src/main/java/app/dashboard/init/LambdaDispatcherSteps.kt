package app.dashboard.init

import app.binding.RelativeListBinding
import com.pelvatix.homeapp.altaza.settings.notification.EditScheduleFragment
import com.pelvatix.homeapp.altaza.setup.view.fragment.CompatibleDeviceFragment
import com.pelvatix.homeapp.app.dashboard.EquipmentInfo
import com.pelvatix.homeapp.app.dashboard.fragments.DiscoverDevicesBottomSheet
import com.pelvatix.homeapp.app.dashboard.fragments.EquipmentListFragment
import com.pelvatix.homeapp.common.utils.ConsumableEvent
import com.pelvatix.homeapp.common.view.web.WebViewFragment
import com.pelvatix.vz_common_mw_lib.session.sso.SSORenewalStatus
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.DeviceDetails
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.ParentalControlListResponse

/**
 * The equipment list's result: the loader ends and the router and extenders fill the list. The
 * content is read, not consumed, so a recreated view shows the held result again.
 */
@Suppress("UNCHECKED_CAST")
internal fun showEquipmentList(fragment: EquipmentListFragment, result: ConsumableEvent<*>) {
    fragment.hideProgress()
    fragment.homeExtenderListAdapter.v(result.content as List<EquipmentInfo>)
}

/** A renewed (or failed) SSO session of the web view screen, as its own status observer handles it. */
internal fun onSsoRenewalStatus(fragment: WebViewFragment, status: SSORenewalStatus?) {
    fragment.onSsoStatus(status)
}

/** The edit schedule form is checked again: the save button follows it (as NewScheduleFragment.reloadData). */
internal fun checkEditScheduleForm(fragment: EditScheduleFragment) {
    fragment.onValidate()
}

/** The compatible devices are in the adapter: the list shows it. */
internal fun showCompatibleDevices(binding: RelativeListBinding, fragment: CompatibleDeviceFragment) {
    binding.recyclerView.adapter = fragment.adapter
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
