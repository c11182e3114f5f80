/*
 * Builds the parental control lists with the fetched details of each listed device filled in,
 * wrapped in a dashboard Response. The account device fetch and the list fetch run concurrently
 * inside one coroutineScope, and both are awaited before they are joined. Each list's MAC entries
 * are matched against the fetched devices, and the resulting lists are sorted by
 * parentalControlId.
 */
package app.almetec

import api.AccountServices
import app.dashboard.state.Response
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.DeviceDetails
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.ParentalControlDevice
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.ParentalControlListWithDeviceDetails
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun ParentalControlRepository.ParentalControlListsLambda(withDetails: Boolean): Response<List<ParentalControlListWithDeviceDetails>> = coroutineScope {
    // Both async calls start before either await, so the two requests overlap; if one of them
    // throws, coroutineScope cancels the other.
    val deviceDetailsDeferred = async { AccountServices.getAccountService().getDevices(withDetails) }
    val listResult = async { getParentalControlList(withDetails) }

    // When the list result holds no value, response is null, the loop below is skipped and an
    // empty list is returned.
    val response = listResult.await().getOrNull()
    // When there are no device details, each MAC still gets a device entry, with empty strings and
    // null fields.
    val deviceDetails = deviceDetailsDeferred.await().getOrNull() as List<DeviceDetails>?

    val mapped = mutableListOf<ParentalControlListWithDeviceDetails>()

    response?.forEach { item ->
        val devices = ArrayList<ParentalControlDevice>()

        // Attach the fetched details of each device listed in the parental control list
        item.devices?.forEach { mac ->
            val device = deviceDetails?.firstOrNull { it.mac == mac }
            val model = device?.mac?.toString().orEmpty()
            val type = device?.make?.toString().orEmpty()
            val vendor = device?.model?.toString().orEmpty()
            // isBlocked is false both when the status is false and when no device matched the MAC.
            val isBlocked = device?.status == true
            val name = device?.name?.toString().orEmpty()
            val deviceId = device?.connectionType
            val clientMac = device?.rssi
            val id = device?.isPaused
            val brand = device?.productName
            val deviceType = device?.deviceClass
            val timeStamp = device?.mobility
            val listId = device?.operatingSystem
            val blockDetails = device?.deviceManufacturer

            devices.add(
                ParentalControlDevice(
                    model,
                    type,
                    vendor,
                    isBlocked,
                    name,
                    deviceId,
                    clientMac,
                    id,
                    brand,
                    deviceType,
                    listId,
                    timeStamp,
                    blockDetails
                )
            )
        }

        mapped.add(
            ParentalControlListWithDeviceDetails(
                item.parentalControlId,
                item.accessItems,
                item.accessType,
                item.description,
                devices,
                item.enabled,
                item.name,
                item.schedule,
                item.created,
                item.colorCode,
                item.unpauseAt,
                item.internetStatus,
                item.imageUrl,
                item.imageAddedAt
            )
        )
    }

    // Sorting makes the output order independent of the service's order; for example, ids 3, 1, 2
    // come out as 1, 2, 3.
    Response(mapped.sortedBy { it.parentalControlId })
}
