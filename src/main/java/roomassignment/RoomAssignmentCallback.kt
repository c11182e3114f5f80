package roomassignment

import app.altaza.setup.DeviceDataModel

/** Saves a device's edited name and the room it is assigned to. */
interface RoomAssignmentCallback {
    fun saveDeviceEdit(deviceRoom: DeviceDataModel, deviceName: String, room: String)
}
