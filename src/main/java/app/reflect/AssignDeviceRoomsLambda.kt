/*
 * Builds a room entry for every enabled device, giving the device with the chosen MAC address the
 * new name and room code, and sends the whole list to the engine's assign-device-room call.
 * Entries are appended to the caller's list, so anything already in it is sent too. The class
 * wraps the extension as a suspend block over a coroutine scope and never stores its continuation.
 */
package app.reflect

import api.EngineServices
import app.almetec.AltaZaApi
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.DeviceRoom

internal suspend fun RoomSelectionViewModel.assignDeviceRoomsLambda(rooms: MutableList<DeviceRoom>, it: String, roomName: String?, code: String?) {
    mutableDevices.value?.devices?.forEach { deviceResponse ->
        //create a list of DeviceRoom
        if (deviceResponse.macAddress == it)
            // A match needs roomName and code to be non-null, or this throws before any request is
            // sent.
            rooms.add(DeviceRoom(it, roomName!!, code!!))
        else
            rooms.add(DeviceRoom(deviceResponse.macAddress, deviceResponse.friendlyName, deviceResponse.locationName))
    }
    val result = (EngineServices.getEngine() as AltaZaApi).assignDeviceRoom(rooms)
    // Sets the value directly, so this must run on the main thread; a failure goes to
    // postErrorEvent instead.
    if (result.isSuccess()) with(result.getOrNull()) { mutableAssignResult.value = (this) }
    result.getFailure()?.let { postErrorEvent(it) }

}

/**
 * Assigning [deviceName] and [room] to the device [macAddress] as a coroutine block:
 * [assignDeviceRoomsLambda] on [viewModel], collecting the request's entries in [rooms].
 */
class AssignDeviceRoomsLambda(
    private val viewModel: RoomSelectionViewModel,
    private val rooms: MutableList<*>,
    private val macAddress: String?,
    private val deviceName: String?,
    private val room: String?,
    completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) =
        viewModel.assignDeviceRoomsLambda(rooms as MutableList<DeviceRoom>, macAddress!!, deviceName, room)
}
