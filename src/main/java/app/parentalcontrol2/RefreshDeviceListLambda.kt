/*
 * Refreshes the device-list view model by loading the account's devices and the parental-control
 * groups at the same time, then merging the two by MAC address. Once both loads finish and the
 * device load has succeeded, extender and set-top-box MACs are copied into two view-model lists.
 * Each group's devices are then replaced with current account data, and devices that sit in no
 * group become the enrolled list. An optional target device is unassigned and dropped from that
 * list first, and pending devices are filtered out. Failures from either load go to the view
 * model's error handler.
 */
package app.parentalcontrol2

import api.AccountServices
import api.ParentalControlServices
import app.almetec.ParentalControlListsLambda
import com.pelvatix.homeapp.common.utils.CommonUtils as AppUtils2
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.CONNECTIONTYPE
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.DeviceDetails
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.ParentalControlDevice
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.ParentalControlListWithDeviceDetails
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.suspendCancellableCoroutine

class RefreshDeviceListLambda(
    private val viewModel: DeviceListViewModel,
    private val targetDeviceId: String?
) : suspend (CoroutineScope) -> Unit {

    /**
     * Needed for getCompleted below, which reads a Deferred's value without suspending and is only
     * valid once the Deferred has completed.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    override suspend fun invoke(scope: CoroutineScope) {
        val accountDeferred = scope.async {
            AccountServices.getAccountService().getDevices(false)
        }

        // The lists are fetched in a separate launch tied to the view model's lifecycle and handed
        // back through the continuation; a failure is reported to handleError from inside that
        // launch.
        val parentalControlsDeferred = scope.async {
            // Resumed only when the lists load successfully
            suspendCancellableCoroutine<List<ParentalControlListWithDeviceDetails>> { continuation ->
                AppUtils2.launchInLifecycle(viewModel) {
                    val response = ParentalControlServices.getParentalControl().ParentalControlListsLambda(false)
                    if (response.isSuccess()) {
                        continuation.resume(response.getOrNull() as List<ParentalControlListWithDeviceDetails>)
                    }
                    response.getFailure()?.let { error ->
                        viewModel.handleError(error)
                    }
                }
            }
        }

        // Waiting on both here is what makes the getCompleted reads below valid.
        awaitAll(accountDeferred, parentalControlsDeferred)

        val result = accountDeferred.getCompleted()
        val parentalControlsResult = parentalControlsDeferred.getCompleted()

        if (result.isSuccess()) {
            val accountDetails = result.getOrNull() as List<DeviceDetails>

            // Both lists are replaced rather than merged: extenders go to selectedDevices and
            // set-top boxes to pendingUploads, with a null MAC stored as an empty string.
            viewModel.selectedDevices.clear()
            viewModel.selectedDevices.addAll(
                accountDetails.filter { it.isExtender == true }.map { it.mac ?: "" }
            )
            viewModel.pendingUploads.clear()
            viewModel.pendingUploads.addAll(
                accountDetails.filter { it.isStb == true }.map { it.mac ?: "" }
            )

            // MACs of every device already in some group, used below to decide which account
            // devices are ungrouped.
            val groupedMacAddresses = parentalControlsResult.flatMap { group ->
                group.devices?.map { device -> device.mac }!!
            }

            val ungroupedDevices = mutableListOf<ParentalControlDevice>()
            for (account in accountDetails) {
                val isStb = account.isStb ?: false

                // A device qualifies only when isExtender is exactly false (null is excluded), it
                // is not a set-top box, and it is not both of UNKNOWN connection type and status
                // true; a null connectionType is compared as 0.
                if (account.isExtender == false && !isStb &&
                    !((account.connectionType ?: 0) == CONNECTIONTYPE.UNKNOWN.value &&
                        account.status == true)
                ) {
                    val isGrouped = groupedMacAddresses.firstOrNull { it == account.mac }

                    // No matching MAC among the grouped devices means the device is ungrouped, so
                    // a new ParentalControlDevice is built from its account data.
                    if (isGrouped.isNullOrEmpty()) {
                        ungroupedDevices.add(
                            ParentalControlDevice(
                                account.mac.toString(),
                                account.deviceManufacturer,
                                account.resolveEquipmentType(),
                                account.status,
                                account.name,
                                account.connectionType,
                                account.rssi,
                                account.blocked,
                                account.productName,
                                account.deviceClass,
                                account.operatingSystem,
                                account.mobility,
                                account.deviceManufacturer
                            )
                        )
                    }
                }
            }

            // Groups with a null device list are dropped. In the rest, each device whose MAC
            // matches an account is rebuilt from that account but keeps the group's own
            // manufacturer value, and unmatched devices stay as they were.
            val groupsWithDeviceDetails = parentalControlsResult.mapNotNull { group ->
                group.devices?.let { devices ->
                    val updatedDevices = devices.map { device ->
                        val matchedAccount = accountDetails.firstOrNull { it.mac == device.mac }

                        if (matchedAccount != null) {
                            ParentalControlDevice(
                                matchedAccount.mac.toString(),
                                matchedAccount.make,
                                matchedAccount.resolveEquipmentType(),
                                matchedAccount.status,
                                matchedAccount.name,
                                matchedAccount.connectionType,
                                matchedAccount.rssi,
                                matchedAccount.blocked,
                                matchedAccount.productName,
                                matchedAccount.deviceClass,
                                matchedAccount.operatingSystem,
                                matchedAccount.mobility,
                                device.deviceManufacturer
                            )
                        } else {
                            device
                        }
                    }

                    ParentalControlListWithDeviceDetails.copyWithDevices(group, ArrayList(updatedDevices))
                }
            }

            viewModel.historyDevices.value = groupsWithDeviceDetails

            // When a target MAC is given and found among the ungrouped devices, unassignDevice
            // runs on it before it is removed; no match leaves the list unchanged.
            targetDeviceId?.let { deviceId ->
                val removedDevice = ungroupedDevices.find { it.mac == deviceId }
                removedDevice?.let {
                    viewModel.unassignDevice(it)
                }
                ungroupedDevices.removeIf { it.mac == deviceId }
            }

            // Devices already waiting in pendingDevices are left out; a null pending list keeps
            // every ungrouped device.
            viewModel.enrolledDevices.value = ungroupedDevices.filter { device ->
                val pendingDevices = viewModel.pendingDevices.value
                pendingDevices == null || pendingDevices.none { it.mac == device.mac }
            }

            viewModel.deleteInProgress.value = false
        }

        // Checked apart from the success branch, so a failed device load is reported while
        // deleteInProgress keeps its value.
        result.getFailure()?.let { error ->
            viewModel.handleError(error)
        }
    }
}
