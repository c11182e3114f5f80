/*
 * Builds the screen that lists devices affected by a SON setting for SonImpactedDeviceFragment.
 * Branch 0 prepares the scroll card: it calls ea_2.T on the loading layout, shows or hides the
 * topology card by config, and wires click listeners. Branch 1 logs progress events, and branch 2
 * schedules branch 3 through withBinding. Branch 3 splits the view model's device list into
 * devices found in the fragment's impacted groups and unassigned devices, then fills one
 * RecyclerView for each part. It ends by passing a BindingAction whose flag says whether impacted
 * groups existed.
 */
package app.wifi.fragments

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.foundation.text.t0_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.awareness.FragmentActionClickListener
import app.binding.ScrollCardBinding
import app.binding2.DispatchClickListener
import app.dashboard.callbacks.BindingAction
import app.dashboard.callbacks.ViewUpdateHandler
import app.devices.ImpactedDeviceGroupsAdapter
import app.devices.UnassignedDevicesAdapter
import logging.TaggedLogger
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.utils.BottomDividerDecoration
import com.pelvatix.homeapp.common.utils.CommonUtils
import com.pelvatix.homeapp.common.utils.ConfigUtil
import com.pelvatix.homeapp.common.utils.ConsumableEvent
import com.pelvatix.homeapp.networkmanagament.devices.adapter.DeviceGroupsCardsListAdapter.GroupHeaderType
import com.pelvatix.homeapp.networkmanagament.devices.model.ParentalControlListItemModel
import com.pelvatix.homeapp.networkmanagament.wifi.view.fragments.SonImpactedDeviceFragment
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.DeviceDetails
import compat.ResourceCompat

// Runs one of several lambda bodies of SonImpactedDeviceFragment, selected by [branch].
class SonImpactedDeviceFragmentLambda(
    val fragment: SonImpactedDeviceFragment,
    val branch: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (branch) {
            0 -> {
                val binding = value as ScrollCardBinding
                ea_2.T(binding.loadingLayout!!)
                val cardTopology = binding.cardTopology
                // Topology card visibility follows ConfigUtil.isTopologyEnabled on every bind;
                // GONE also removes the space the card takes in the layout.
                cardTopology.setVisibility(
                    if (ConfigUtil.isTopologyEnabled()) View.VISIBLE
                    else View.GONE
                )
                cardTopology.setOnClickListener(FragmentActionClickListener(27, fragment))
                binding.imageView.setOnClickListener(
                    DispatchClickListener(21, fragment, binding)
                )
            }
            1 -> {
                val event = value as ConsumableEvent<*>
                // The consumed payload is cast to Boolean?, so a payload of another type throws
                // ClassCastException, and a null payload logs nothing.
                val progress = event.consume() as Boolean?
                if (progress != null) {
                    (fragment.logger as TaggedLogger).error(
                        "** ${fragment.logTag} : progressLiveData: $progress**"
                    )
                }
            }
            // Branch 2 ignores its value and hands the list building to branch 3, which runs with
            // the binding.
            2 -> fragment.withBinding(SonImpactedDeviceFragmentLambda(fragment, 3))
            else -> {
                val binding = value as ScrollCardBinding
                ea_2.z(binding.loadingLayout!!)
                binding.innerScrollView.setScrollable(true)
                // When the fragment has no impacted groups, the else part only reports the device
                // count and a false flag.
                if (fragment.impactedDevices.isNotEmpty()) {
                    val groupModels = mutableListOf<ParentalControlListItemModel>()
                    val groupedMacIds = ArrayList<String?>()
                    // Each group adds one list model of type 1, and all of its device MACs go into
                    // groupedMacIds. A group whose devices are null still gets a model.
                    // groupedMacIds later splits the view model's devices into grouped and
                    // unassigned.
                    for (details in fragment.impactedDevices) {
                        val devices = details.devices
                        if (devices != null) {
                            for (device in devices) {
                                groupedMacIds.add(device.mac)
                            }
                        }
                        groupModels.add(ParentalControlListItemModel(1, details))
                    }
                    var groups: List<ParentalControlListItemModel> = groupModels
                    // impacted holds the view-model devices whose MAC appears in some group; it is
                    // null when statusData or its content is null.
                    val impacted =
                        (fragment.impactedViewModel.statusData.value?.content as List<DeviceDetails>?)?.filter {
                            groupedMacIds.contains(it.mac)
                        }
                    val impactedMacIds = impacted?.map { it.mac }
                    // Example: groups A{m1,m2} and B{m3} with view-model devices m1 and m4 give
                    // impacted [m1], groups [A] and unassigned [m4]. If impacted is empty, the
                    // groups stay unfiltered.
                    if (!impactedMacIds.isNullOrEmpty()) {
                        // Keep only the groups containing at least one impacted device
                        groups = groups.filter {
                            it.node?.devices?.any { device ->
                                impactedMacIds.contains(device.mac)
                            } == true
                        }
                    }
                    // unassigned is the complement of impacted inside the same view-model list, so
                    // every device lands in exactly one of the two.
                    val unassigned =
                        (fragment.impactedViewModel.statusData.value?.content as List<DeviceDetails>?)?.filter {
                            !groupedMacIds.contains(it.mac)
                        }
                    val contentLayout = binding.contentLayout
                    // The group list is shown only when at least one impacted device exists;
                    // having groups alone does not make it visible.
                    if (!impacted.isNullOrEmpty()) {
                        contentLayout.setVisibility(View.VISIBLE)
                        // The adapter receives new copies of the group and impacted lists, so
                        // later changes to the local lists do not reach it.
                        val adapter = ImpactedDeviceGroupsAdapter(
                            fragment.requireContext(),
                            groups.toMutableList(),
                            impacted.toList(),
                            GroupHeaderType.SON_IMPACTED_DEVICE,
                            t0_2(2, fragment)
                        )
                        binding.recyclerView.apply {
                            this.layoutManager = LinearLayoutManager(fragment.requireContext())
                            this.adapter = adapter
                        }
                    } else {
                        contentLayout.setVisibility(View.GONE)
                    }
                    val unassignedDevices = binding.unassignedDevices
                    if (!unassigned.isNullOrEmpty()) {
                        // Both paths set the same string, so the header text does not depend on
                        // whether impacted devices exist.
                        if (!impacted.isNullOrEmpty()) {
                            unassignedDevices.textView.setText(
                                fragment.resources.getString(
                                    R.string.un_assinged_devices_text
                                )
                            )
                        } else {
                            unassignedDevices.textView.setText(
                                fragment.resources.getString(
                                    R.string.un_assinged_devices_text
                                )
                            )
                        }
                        // The action text shows the unassigned count through a plural resource,
                        // with the count also given as the format argument. For example, 3 picks
                        // the plural form and fills in 3.
                        unassignedDevices.root.setVisibility(View.VISIBLE)
                        (unassignedDevices.actionText as AppCompatTextView).setText(
                            fragment.resources.getQuantityString(
                                R.plurals.devices_count_label,
                                unassigned.size,
                                unassigned.size
                            )
                        )
                        // Tapping an unassigned device goes to SonImpactedDeviceSelectionCallback
                        // branch 0, which opens that device's details.
                        val unassignedDevicesAdapter =
                            UnassignedDevicesAdapter(
                                fragment.requireContext(),
                                unassigned.toMutableList(),
                                SonImpactedDeviceSelectionCallback(fragment, 0)
                            )
                        val recyclerView = unassignedDevices.recyclerView as RecyclerView
                        recyclerView.layoutManager = LinearLayoutManager(fragment.requireContext())
                        val drawable = ResourceCompat.getDrawable(
                            fragment.requireContext(),
                            R.drawable.divider
                        )
                        // The divider inset is 16 passed through CommonUtils.dipToPx with the
                        // fragment's context.
                        recyclerView.addItemDecoration(
                            BottomDividerDecoration(
                                drawable,
                                CommonUtils.dipToPx(
                                    16,
                                    fragment.requireContext()
                                )
                            )
                        )
                        recyclerView.adapter = unassignedDevicesAdapter
                        ea_2.T(unassignedDevices.root)
                    } else {
                        ea_2.z(unassignedDevices.root)
                    }
                    // true marks that impacted groups were present; the else path sends false with
                    // the same code 6.
                    fragment.withBinding(
                        BindingAction(
                            fragment,
                            true,
                            6
                        )
                    )
                } else {
                    // With no groups, the count is the size of the view model's device list, or 0
                    // when that list is null, and it goes to ViewUpdateHandler with code 3.
                    val deviceCount =
                        (fragment.impactedViewModel.statusData.value?.content as List<DeviceDetails>?)?.size ?: 0
                    fragment.withBinding(
                        ViewUpdateHandler(fragment, deviceCount, 3)
                    )
                    fragment.withBinding(
                        BindingAction(
                            fragment,
                            false,
                            6
                        )
                    )
                }
            }
        }
    }
}
