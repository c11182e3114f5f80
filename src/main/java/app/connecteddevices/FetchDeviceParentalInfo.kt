/*
 * Gathers the device list, the selected device's details and the parental control groups for one
 * MAC address, reusing what the view model already holds unless it is missing or forceRefresh is
 * set. Each missing piece is requested through GetDeviceCoroutine, GetDeviceByMacCoroutine or
 * GetParentalDeviceDetailsCoroutine and kept as a Deferred, and none is awaited until all needed
 * requests have been started. Results are written back to the view model: the group holding the
 * MAC, the device details and an equipment list built from the devices. Last, a guest-network flag
 * is derived from the connection type and passed to addMobileContinuation.
 */
package app.connecteddevices

import app.dashboard.state.Response
import com.google.android.gms.internal.mlkit_vision_barcode.i9_2
import com.pelvatix.homeapp.common.utils.EquipmentListBuilder
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.CONNECTIONTYPE
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.DeviceDetails
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.ParentalControlListResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

/**
 * Fetches and links device parental control to selected device
 */
suspend fun CoroutineScope.FetchDeviceParentalInfo(
    viewModel: ConnectedDevicesViewModel,
    macAddress: String,
    forceRefresh: Boolean
) {
    var isGuestNetwork = true
    var deviceListResponse: Deferred<Response<List<DeviceDetails>>>? = null
    var deviceDetails: DeviceDetails? = null
    var deviceResponse: Deferred<Response<DeviceDetails>>? = null
    var parentalResponse: Deferred<Response<List<ParentalControlListResponse>>>? = null
    var deviceList: List<DeviceDetails>? = null
    var anonymousGroupId: String? = null
    val devices = viewModel.devices

    // A cached list is used only when it has entries; a null or empty list causes a fetch.
    if (!devices.isNullOrEmpty()) {
        deviceList = devices
    } else {
        deviceListResponse = i9_2.a(this, null, null, GetDeviceCoroutine(viewModel, forceRefresh), 3)
    }

    // Call the getDevice Api for device which is  selected by user and use It for nickname and style
    deviceDetails = viewModel.mutableRouterState.value
    // Details come first from mutableRouterState, then from the deviceListLiveData entry whose mac
    // equals macAddress.
    if (deviceDetails != null) {
        viewModel.logger.error("deviceDetailMutableLiveData $deviceDetails")
    } else {
        deviceDetails = viewModel.deviceListLiveData.value?.firstOrNull { it.mac == macAddress }
        if (deviceDetails != null) {
            viewModel.logger.error("getDeviceByMacFromDeviceList $deviceDetails")
        }
    }
    // With forceRefresh the device is fetched by MAC even when cached details were found.
    if (deviceDetails != null && !forceRefresh) {
        viewModel.logger.error("getDevice from cache $deviceDetails")
        viewModel.mutableRouterState.i(deviceDetails)
    } else {
        deviceResponse = i9_2.a(this, null, null, GetDeviceByMacCoroutine(viewModel, forceRefresh, macAddress), 3)
    }

    viewModel.logger.error("getParentalControlInfoFromCache parentalControlWithDeviceDetailLiveData")
    // Rebuilds each cached group with its device objects reduced to their mac values and a null
    // name turned into an empty string, so groups can be matched against macAddress below.
    val parentalControlListResponse = viewModel.parentalControlWithDeviceDetailLiveData.value?.map { details ->
        ParentalControlListResponse(
            details.categories,
            details.level,
            details.createdAt,
            details.profileName,
            details.devices?.map { it.mac },
            details.enabled,
            details.name ?: "",
            details.type,
            details.id,
            details.schedule,
            details.avatar,
            details.updatedAt,
            details.status
        )
    }
    // Null when no cached group lists this MAC or nothing is cached.
    viewModel.parentalControlResponse = parentalControlListResponse?.firstOrNull { it.devices?.contains(macAddress) == true }

    // An empty cached list is non-null, so it counts as cached and no fetch is made.
    if (parentalControlListResponse != null && !forceRefresh) {
        viewModel.logger.error("getParentalDeviceDetails from cache $parentalControlListResponse")
        anonymousGroupId = viewModel.parentalControlResponse?.parentalControlId
        viewModel.mutableFetchState.i(parentalControlListResponse)
    } else {
        // Call the getParentalDeviceDetails Api to get parental control details
        parentalResponse = i9_2.a(this, null, null, GetParentalDeviceDetailsCoroutine(viewModel, forceRefresh), 3)
    }
    // Each await yields null when that request was not started.
    val parentalControlDeviceDetails = parentalResponse?.await() // getParentalDeviceDetails

    val deviceDetailsResponse = deviceResponse?.await() // getDevice

    val deviceListData = deviceListResponse?.await() // getDeviceList

    if(parentalControlDeviceDetails?.isSuccess() == true){
        val parentalControlDeviceDetailsList = parentalControlDeviceDetails.getOrNull()
        viewModel.logger.error("getParentalDeviceDetails onSuccess $parentalControlDeviceDetailsList")
        // The fetched group replaces the cached match, and the group id falls back to an empty
        // string when no group contains the MAC.
        val response = parentalControlDeviceDetailsList!!.firstOrNull { it.devices?.contains(macAddress) == true }

        viewModel.parentalControlResponse = response
        val parentalGroupId = response?.parentalControlId ?: ""
        anonymousGroupId = parentalGroupId
        val parentalGroupName = response?.name

        viewModel.logger.error("getParentalDeviceDetails parentalGroupId onSuccess parentalGroupId $parentalGroupId and group name $parentalGroupName")
        viewModel.mutableFetchState.i(parentalControlDeviceDetailsList)
    }
    if(parentalControlDeviceDetails?.exceptionOrNull() != null) viewModel.logger.error("getParentalDeviceDetails onFailure")

    // Fetched details replace any cached ones, so the guest check below uses the fresh values.
    if (deviceDetailsResponse?.isSuccess() == true){
        deviceDetailsResponse.getOrNull().let {
            viewModel.logger.error("getDeviceByMacAddress onSuccess $it")
            deviceDetails = it
            viewModel.mutableRouterState.i(it)
        }
    }
    deviceDetailsResponse?.exceptionOrNull()?.let {
        viewModel.logger.error("getDeviceByMacAddress onFailure $deviceDetails")
        viewModel.handleError(it)
    }

    // A fetched list replaces the still-null deviceList.
    if (deviceListData?.isSuccess() == true){
        deviceListData.getOrNull()?.let {
            deviceList = it
        }
    }
    deviceListData?.exceptionOrNull()?.let {
        viewModel.handleError(it)
    }

    // Runs only when a list came from cache or fetch; otherwise selectedDevices keeps its old
    // value.
    deviceList?.let { it ->
        val equipmentList = EquipmentListBuilder.buildEquipmentList(it, viewModel.selectedRouter, viewModel.repository).toMutableList()
        viewModel.selectedDevices = equipmentList
    }

    // True only when details exist and the connection type matches none of the three wired LAN
    // values; missing details give false.
    isGuestNetwork = (deviceDetails?.let {
        it.connectionType != CONNECTIONTYPE.LAN_ETHERNET_ROUTER.value && it.connectionType != CONNECTIONTYPE.LAN_MOCA_ROUTER.value
                && it.connectionType != CONNECTIONTYPE.LAN_ETHERNET_EXTENDER.value
    } == true)
    // Missing status defaults to false and a missing group id to an empty string.
    viewModel.addMobileContinuation(isGuestNetwork, deviceDetails?.status ?: false, anonymousGroupId ?: "")
}
