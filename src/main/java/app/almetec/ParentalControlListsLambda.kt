package app.almetec

import app.dashboard.state.Response
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.ParentalControlDevice
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.ParentalControlListWithDeviceDetails
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * Both fetches start before either is awaited, so they run concurrently; if either throws,
 * coroutineScope cancels the other.
 */
suspend fun ParentalControlRepository.ParentalControlListsLambda(withDetails: Boolean): Response<List<ParentalControlListWithDeviceDetails>> = coroutineScope {
    val deviceDetailsDeferred = async { getDeviceDetails(withDetails) }
    val listResult = async { getParentalControlLists(withDetails) }

    // A failed or empty list fetch yields an empty response rather than an error.
    val response = listResult.await().getOrNull()
    val deviceDetails = deviceDetailsDeferred.await().getOrNull()

    val mapped = mutableListOf<ParentalControlListWithDeviceDetails>()

    response?.forEach { item ->
        val devices = ArrayList<ParentalControlDevice>()

        // Attach the fetched details of each device listed in the parental control list
        item.deviceMacs?.forEach { mac ->
            val device = deviceDetails?.firstOrNull { it.macAddress == mac }
            val model = device?.macAddress.toString()
            val type = device?.type.toString()
            val vendor = device?.vendor().toString()
            val isBlocked = device?.isBlocked == true
            val name = device?.name.toString()
            val deviceId = device?.deviceId
            val clientMac = device?.connectedTime
            val id = device?.isOnline
            val brand = device?.brand
            val deviceType = device?.deviceType
            val timeStamp = device?.timeStamp
            val listId = device?.listId
            val blockDetails = device?.blockDetails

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
                item.id,
                item.subscriptionIds,
                item.bedtime,
                item.id,
                devices,
                item.isEnabled,
                item.status,
                item.schedule,
                item.startTime,
                item.bulkBlock,
                item.endTime,
                item.pastBedtime,
                item.pastBedtimeEnabled,
                item.iotBlock
            )
        )
    }

    // Sorting by id gives a fixed order regardless of fetch order; equal ids keep their response
    // order.
    Response(mapped.sortedBy { it.id })
}
