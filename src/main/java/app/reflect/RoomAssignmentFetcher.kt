/*
 * Sends the room of every device in the view model's deviceRooms to the engine, posting a success
 * to placeholderLiveData and a failure to the error event.
 */
package app.reflect

import api.EngineServices
import app.almetec.AltaZaApi
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.AssignDeviceRoomData
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.DeviceRoom

class RoomAssignmentFetcher(
    private val viewModel: RoomSelectionViewModel,
    private val rooms: MutableList<DeviceRoom>
) {
    suspend fun assign() {
        for (deviceRoom in viewModel.deviceRooms) {
            // Appends to the passed-in list, so any entries already in rooms are sent as well.
            rooms.add(DeviceRoom(deviceRoom.macAddress, deviceRoom.friendlyName, deviceRoom.locationName))
        }
        val api = EngineServices.getEngine() as AltaZaApi
        val result = api.assignDeviceRoom(rooms)
        if (result.isSuccess()) {
            viewModel.placeholderLiveData.postValue(result.getOrThrow() as AssignDeviceRoomData)
        }
        result.getFailure()?.let { viewModel.postErrorEvent(it) }
    }
}
