/*
 * Builds the add-or-remove screen state for one parental control group. It gets the account device
 * list from RefreshLambda and the group list from ObserveLambda as two deferred results and waits
 * for both. It goes on only if the group call succeeded and the list holds groupId. Devices are
 * then sorted into view model state: MACs of extenders go into pendingDeletes, MACs flagged isStb
 * go into pendingIds, and other devices that belong to no group go into the addable list. It also
 * posts the current group's devices and the other groups, and caches every grouped device.
 */
package app.parentalcontrol2

import app.dashboard.state.UnknownFailure
import com.google.android.gms.internal.mlkit_vision_barcode.i9_2
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.CONNECTIONTYPE
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.DeviceDetails
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.ParentalControlDevice
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitAll

class LoadGroupLambda(private val viewModel: AddOrRemoveViewModel, private val groupId: String) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val responseDeferred1 = i9_2.a(
            scope,
            null,
            null,
            { RefreshLambda()() },
            3)
        val responseDeferred2 = i9_2.a(scope,
            null,
            null,
            { ObserveLambda()() },
            3)
        // Both results are awaited before either is read, so the getCompleted calls below never
        // meet an unfinished result.
        awaitAll(responseDeferred1, responseDeferred2)
        val response = responseDeferred2.getCompleted()
        // Only the group call decides whether any state is updated; a failed device call just
        // leaves the device lists below empty.
        if (response.isSuccess()) {
            val parentalControlListWithDeviceDetails = response.getOrNull()!!
            val parentalControlListWithDeviceDetails2 =
                parentalControlListWithDeviceDetails.find { it.parentalControlId == groupId }
            // An id absent from the fetched list is reported with code "-1", and the early return
            // leaves all view model state unchanged.
            if (parentalControlListWithDeviceDetails2 == null) {
                viewModel.handleError(UnknownFailure("-1","Parental control details not found for id - $groupId"))
                return
            }
            viewModel.currentGroup =parentalControlListWithDeviceDetails2

            val extenderDevices = ArrayList<DeviceDetails>()
            val blockedDeviceList = ArrayList<String?>()
            // If the device call failed, extenderDevices stays empty, so pendingDeletes,
            // pendingIds and the addable list all end up empty.
            val equipmentLists = responseDeferred1.getCompleted()
            if (equipmentLists.isSuccess()) {
                @Suppress("UNCHECKED_CAST")
                extenderDevices.addAll(equipmentLists.getOrNull() as List<DeviceDetails>)
            }
            // MACs from every group, the current one included, so a device already in any group is
            // never offered for adding.
            for (item in parentalControlListWithDeviceDetails)
                item.devices?.forEach { parentaldevice -> blockedDeviceList.add(parentaldevice.mac) }

            viewModel.pendingDeletes.clear()
            // A null MAC becomes an empty string, so this list and pendingIds can hold "" entries.
            viewModel.pendingDeletes.addAll(extenderDevices.filter { it.isExtender == true }
                .map { it.mac ?: "" })

            viewModel.pendingIds.clear()
            viewModel.pendingIds.addAll(extenderDevices.filter { it.isStb == true }
                .map { it.mac ?: "" })

            val parentalControlDevices = ArrayList<ParentalControlDevice>()
            extenderDevices.forEach { deviceDetails ->
                val isStb = deviceDetails.isStb ?: false
                // The strict == false check drops devices whose isExtender is null, while a null
                // isStb counts as false.
                if (deviceDetails.isExtender == false && !isStb) {
                    val connectiontype = deviceDetails.connectionType ?: 0
                    val status = deviceDetails.status == true
                    // A device whose connection type is UNKNOWN passes only when its status is not
                    // true; any other type passes whatever its status. A null connection type is
                    // compared as 0.
                    if (connectiontype != CONNECTIONTYPE.UNKNOWN.value || !status) {
                        val mac = deviceDetails.mac
                        val isNotBlocked =
                            blockedDeviceList.find { it == mac }.isNullOrEmpty()
                        if (isNotBlocked) {
                            // The name is the MAC as text; a null MAC yields the text "null".
                            val name = "$mac"
                            val deviceManufacturer =
                                deviceDetails.deviceManufacturer
                            val deviceType = deviceDetails.resolveEquipmentType()
                            val status1 = deviceDetails.status
                            val mDeviceName =
                                deviceDetails.name
                            val rssi = deviceDetails.rssi
                            val blocked = deviceDetails.blocked
                            val deviceModel = deviceDetails.productName
                            val devicetype = deviceDetails.deviceClass
                            val operatingsystem = deviceDetails.operatingSystem
                            val mobility = deviceDetails.mobility
                            parentalControlDevices.add(
                                ParentalControlDevice(
                                    name,
                                    deviceManufacturer,
                                    deviceType,
                                    status1,
                                    mDeviceName,
                                    deviceDetails.connectionType,
                                    rssi,
                                    blocked,
                                    devicetype,
                                    deviceModel,
                                    operatingsystem,
                                    mobility,
                                    deviceManufacturer,
                                )
                            )
                        }
                    }
                }
            }

            // pauseState receives the devices already in the current group, and loadingState4
            // receives the devices that can be added to it.
            viewModel.pauseState.postValue(viewModel.currentGroup.devices)
            viewModel.loadingState4.postValue(parentalControlDevices)
            val others =
                parentalControlListWithDeviceDetails.filter { it.parentalControlId != groupId }
            viewModel.detailsState.postValue(others)
            // The devices of every group, so a device switched in from another group can be dropped.
            viewModel.cachedDevices = parentalControlListWithDeviceDetails.flatMap { it.devices.orEmpty() }.toMutableList()
            viewModel.log.error(" parentalControlListWithDeviceDetails $parentalControlListWithDeviceDetails")
            // savingState is cleared only on this path; a failed group call or a missing group
            // leaves it as it was.
            viewModel.savingState.postValue(false)

        }
        // Only a failure of the group call is reported here; a failed device-list call produces no
        // error.
        response.getFailure()?.let { viewModel.handleError(it) }
    }
}
