package deviceroom

import app.altaza.setup.DeviceDataModel

/** Asks to remove a device from its room, after the user confirms. */
interface DeviceRoomCallback {
    fun showRemoveDialog(deviceRoom: DeviceDataModel)
}
