package app.altaza.callbacks

import android.widget.TextView
import androidx.compose.foundation.text.t0_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.AltaZaMainBinding
import app.binding2.BindingFactory
import app.connecteddevices.ConnectedDevicesViewModel
import app.dashboard.callbacks.BindingAction
import app.dashboard.callbacks.CallbackDispatcher
import app.devices.DeviceGroupCardsAdapter
import app.devices.UnassignedDevicesAdapter
import app.devices2.ActionDevicesToDeviceGroupDetail
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.utils.BottomDividerDecoration
import com.pelvatix.homeapp.common.utils.CommonUtils
import com.pelvatix.homeapp.networkmanagament.devices.fragment.ConnectedDevicesFragment
import com.pelvatix.homeapp.networkmanagament.devices.model.ParentalControlListItemModel
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.DeviceDetails
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.ParentalControlListWithDeviceDetails
import compat.ResourceCompat

/**
 * The connected devices screen gets its parental-control groups (none when parental control is
 * off), after the devices they are matched with: the groups' shimmer ends; the groups, each as a
 * card of its devices, fill the device groups list, which is moved above the unassigned devices
 * with the create-a-group card last; the devices of no group fill the unassigned devices card.
 * With no groups, the groups' title and list are hidden and the create-a-group card stays hidden
 * once dismissed.
 */
internal fun showDeviceGroups(binding: AltaZaMainBinding, groups: List<ParentalControlListWithDeviceDetails>, fragment: ConnectedDevicesFragment) {
    val context = fragment.requireContext()
    val viewModel = fragment.getPageState() as ConnectedDevicesViewModel
    val devices = viewModel.connectedDevices.value.orEmpty()
    ea_2.z(binding.linearPanel)
    if (groups.isNotEmpty()) {
        ea_2.T(binding.statusText)
        ea_2.T(binding.recyclerView)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = DeviceGroupCardsAdapter(
            DeviceGroupsListener(fragment),
            null,
            null,
            null,
            groups.map { ParentalControlListItemModel(1, it) },
            devices
        )
        // The groups go first, the unassigned devices below them and the create-a-group card last,
        // without its close icon.
        BindingFactory(19).invoke(binding)
    } else {
        ea_2.z(binding.statusText)
        ea_2.z(binding.recyclerView)
        if (fragment.preferences.getBoolean("isCreateGroupCardDismissed", false)) {
            ea_2.z(binding.thirdPanel)
        }
    }
    val groupedMacIds = groups.flatMap { group -> group.devices.orEmpty().map { it.mac } }
    val unassigned = devices.filter { it.mac !in groupedMacIds }
    val unassignedDevices = binding.unassignedDevicesContainer
    if (unassigned.isNotEmpty()) {
        unassignedDevices.textView.text = fragment.resources.getString(R.string.un_assinged_devices_text)
        (unassignedDevices.tvTip as TextView).text = fragment.resources.getQuantityString(
            R.plurals.devices_count_label,
            unassigned.size,
            unassigned.size
        )
        val recyclerView = unassignedDevices.scrollView as RecyclerView
        recyclerView.layoutManager = LinearLayoutManager(context)
        // The list is filled again on every refresh; its divider is added once.
        if (recyclerView.itemDecorationCount == 0) {
            recyclerView.addItemDecoration(
                BottomDividerDecoration(
                    ResourceCompat.getDrawable(context, R.drawable.divider),
                    CommonUtils.dipToPx(16, context)
                )
            )
        }
        recyclerView.adapter = UnassignedDevicesAdapter(context, unassigned, CallbackDispatcher(7, fragment))
        ea_2.T(unassignedDevices.root)
    } else {
        ea_2.z(unassignedDevices.root)
    }
    // The unassigned devices card sits 24dp below the groups, 32dp when there are none.
    BindingAction(fragment, groups.isNotEmpty(), 3)(binding)
}

/**
 * The taps on the connected devices screen's group cards: a device opens its details, a group's
 * title opens the group. The screen's cards have no header, so [a] is not reached.
 */
private class DeviceGroupsListener(private val fragment: ConnectedDevicesFragment) : t0_2 {
    override fun a(groupName: String?, groupSubtitle: String?, status: String?) {}

    override fun b(details: DeviceDetails) {
        CallbackDispatcher(7, fragment).onDeviceDetails(details)
    }

    override fun c(groupName: String, parentalControlId: String, groups: List<ParentalControlListItemModel>) {
        ea_2.M(fragment, ActionDevicesToDeviceGroupDetail(parentalControlId))
    }
}
