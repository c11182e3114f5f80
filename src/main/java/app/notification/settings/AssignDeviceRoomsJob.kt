/*
 * Builds a room-assignment list from the enabled devices held in liveData2, giving the device
 * whose MAC address matches deviceId the new room. It appends these entries to the view model's
 * liveDataList, sends the whole list through AltaZaApi.assignDeviceRoom, and publishes the result
 * to liveData1 or posts an error event. If liveData2 holds no devices, nothing is appended before
 * the call.
 */
package app.notification.settings

import api.EngineServices
import async.LaunchScope
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.AssignDeviceRoomData
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.DeviceRoom
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.HAEnableDevices
import app.almetec.AltaZaApi

class AssignDeviceRoomsJob(
    private val viewModel: SettingsLiveDataViewModel,
    private val deviceId: String,
    private val roomId: String?,
    private val roomName: String?
) {

    suspend operator fun invoke(coroutineScope: LaunchScope) {
        // The selected device gets the new room, all others keep their current one
        (viewModel.liveData2.getValue() as HAEnableDevices?)?.devices?.forEach {
            if (deviceId == it.macAddress) {
                // roomId and roomName must be non-null whenever a device matches. A null value
                // throws NullPointerException here, before any request is sent.
                viewModel.liveDataList.add(
                    DeviceRoom(
                        deviceId,
                        roomId!!,
                        roomName!!
                    )
                )
            } else {
                viewModel.liveDataList.add(
                    DeviceRoom(
                        it.macAddress,
                        it.friendlyName,
                        it.locationName
                    )
                )
            }
        }
        val altaZaApi = EngineServices.getEngine() as AltaZaApi

        val result = altaZaApi.assignDeviceRoom(
            viewModel.liveDataList
        )
        if (result.isSuccess()) {
            viewModel.notifySuccess(
                viewModel.liveData1,
                result.getOrNull() as AssignDeviceRoomData
            )
        }

        // This check runs independently of the success branch, so any failure the result carries
        // reaches the view model as an error event.
        val error = result.getFailure()
        if (error != null) {
            viewModel.postErrorEvent(error)
        }
    }
}
