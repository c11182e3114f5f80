/*
 * Fills an equipment list screen from a list of routers and extenders in two passes chosen by
 * kind. With kind 0 it hides the progress indicator, drops later entries that repeat a MAC
 * address, passes a kind 1 instance of itself with the shortened list to fragment.withBinding, and
 * gives the list to the adapter. With kind 1 it counts online devices, rebuilds the view model's
 * offline extender list and online extender count, shows the count, and hands an
 * OfflineExtendersAction to withBinding whose wording depends on how many extenders are offline.
 */
package app.dashboard.callbacks

import app.binding.EquipmentListBinding
import app.home4.BindingDispatcher
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.app.dashboard.EquipmentInfo
import com.pelvatix.homeapp.app.dashboard.fragments.EquipmentListFragment
import com.pelvatix.vz_common_mw_lib.common.NetworkDeviceType

class EquipmentListUpdater(
    val fragment: EquipmentListFragment,
    val equipmentInfoList: List<EquipmentInfo>,
    val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // The argument must be an EquipmentListBinding; any other value throws ClassCastException.
        val binding = p1 as EquipmentListBinding
        when (kind) {
            0 -> {
                fragment.hideProgress()
                // Keep only the first entry for each device id
                val seen = HashSet<String?>()
                val deduped = equipmentInfoList.filter { info ->
                    val id = when (info) {
                        is EquipmentInfo.Router -> info.routerDetails.mac
                        is EquipmentInfo.Extender -> info.deviceDetails.mac
                    }
                    // HashSet.add returns false for a MAC already seen, so MACs A, B, A keep only
                    // the first two entries; entries with a null MAC also collapse to the first
                    // one.
                    seen.add(id)
                }
                // The second pass gets the deduplicated list, so repeated devices are not counted
                // twice.
                fragment.withBinding(EquipmentListUpdater(fragment, deduped, 1))
                ea_2.T(binding.equipmentRecyclerview)
                fragment.homeExtenderListAdapter?.setItems(deduped)
            }
            else -> {
                // The shared view model state is reset before counting so a repeated call does not
                // add to earlier totals; the offline checks below read this state.
                fragment.equipmentViewModel.offlineExtenders.clear()
                fragment.equipmentViewModel.onlineExtenderCount = 0
                var onlineDevicesCount = 0
                equipmentInfoList.forEach { device ->
                    when (device) {
                        is EquipmentInfo.Router -> {
                            // A router counts as online when its status reads online in any letter
                            // case; routers never enter the offline list.
                            if (device.routerDetails.status.equals("online", ignoreCase = true)) onlineDevicesCount++
                        }
                        is EquipmentInfo.Extender -> {
                            val deviceDetails = device.deviceDetails
                            // Comparing with true treats a null online flag as offline.
                            if (deviceDetails.details.online == true) {
                                onlineDevicesCount++
                                fragment.equipmentViewModel.onlineExtenderCount += 1
                            } else {
                                fragment.equipmentViewModel.offlineExtenders.add(device)
                            }
                            fragment.logger.error("** Device: Extender **")
                        }
                    }
                }

                ea_2.T(binding.onlineDevicesCountTv)
                val totalOnlineDevices =
                    fragment.getString(R.string.online_devices_count_label, onlineDevicesCount.toString())

                binding.onlineDevicesCountTv.text = totalOnlineDevices

                // Nothing is shown when no extender is offline.
                if (fragment.equipmentViewModel.offlineExtenders.isNotEmpty()) {
                    val offlineExtenders = fragment.equipmentViewModel.offlineExtenders
                    when {
                        // Checked first, so when no extender is online the all-offline message
                        // wins even for one or two offline extenders, e.g. 2 offline and 0 online.
                        fragment.equipmentViewModel.onlineExtenderCount == 0 -> {
                            val title = fragment.getString(R.string.all_extenders_offline)
                            val body = fragment.getString(R.string.multiple_extenders_offline_desc)
                            fragment.withBinding(OfflineExtendersAction(fragment, title, body, 1))
                        }
                        offlineExtenders.size in 1..2 -> {
                            // One extender is named by its model's display name, falling back to
                            // the raw model text, plus the location in brackets when not blank,
                            // e.g. model X at Kitchen gives "X [Kitchen]"; two are joined with " ,
                            // " using the transform from BindingDispatcher(17).
                            val deviceNames = if (offlineExtenders.size == 1) {
                                // The cast holds because this pass adds only extenders to the
                                // offline list.
                                val deviceInfo = (offlineExtenders[0] as EquipmentInfo.Extender).deviceDetails
                                val deviceType = NetworkDeviceType.findByName(deviceInfo.deviceModel)?.displayName
                                    ?: deviceInfo.deviceModel.orEmpty()
                                val locationPart = deviceInfo.locationName?.takeUnless { it.isBlank() }?.let { " [$it]" } ?: ""
                                deviceType + locationPart
                            } else offlineExtenders.joinToString(" , ", transform = BindingDispatcher(17))
                            // The plural resources choose singular or plural wording from the
                            // offline count.
                            val title = fragment.resources.getQuantityString(R.plurals.extender_detail_error, offlineExtenders.size, deviceNames)
                            val body = fragment.resources.getQuantityString(R.plurals.extender_error_details_description, offlineExtenders.size)
                            fragment.withBinding(OfflineExtendersAction(fragment, title, body, 1))
                        }
                        // Reached with three or more offline extenders and at least one online.
                        offlineExtenders.size > 2 -> {
                            val title = fragment.getString(R.string.multiple_extenders_offline)
                            val body = fragment.getString(R.string.multiple_extenders_offline_desc)
                            fragment.withBinding(OfflineExtendersAction(fragment, title, body, 1))
                        }
                    }
                }
            }
        }
    }
}
