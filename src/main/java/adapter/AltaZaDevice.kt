package adapter

/** A motion-sensing device on the dashboard; [zoomMeterDeviceId] is empty until the device is set up. */
data class AltaZaDevice(
    val id: String,
    val zoomMeterDeviceId: String = ""
)
