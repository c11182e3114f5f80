/*
 * A DeviceDetailState case that carries one device's MAC address string.
 */
package app.devices2

class DeviceByMac(
    val mac: String
) : DeviceDetailState()
