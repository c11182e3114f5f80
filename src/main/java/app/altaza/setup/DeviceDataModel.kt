package app.altaza.setup

/**
 * A motion sensing device as the room screens show it: its MAC address, its name from the
 * service and the one the user gave it, the room ([locationName]) it is in, and whether it is
 * online.
 */
data class DeviceDataModel(
    var roomId: String?,
    var macAddress: String?,
    var friendlyName: String?,
    var locationName: String?,
    var status: Boolean?,
    var customName: String? = null,
    var manufacturer: String? = null
) {
    val macId: String?
        get() = macAddress

    var roomName: String?
        get() = locationName
        set(value) {
            locationName = value
        }

    val isOnline: Boolean
        get() = status == true

    /** The name shown: the user's name for the device, else the service's. */
    val name: String?
        get() = customName?.takeIf { it.isNotBlank() } ?: friendlyName

    companion object {
        /** A copy of [device] placed in room [roomId] named [roomName], with MAC [macId]. */
        @JvmStatic
        fun withRoom(device: DeviceDataModel, macId: String?, roomId: String?, roomName: String?): DeviceDataModel =
            device.copy(macAddress = macId, roomId = roomId, locationName = roomName)
    }
}
