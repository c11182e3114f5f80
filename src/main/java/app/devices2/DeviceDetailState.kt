package app.devices2

/** What the device details screen is asked to do next: open a device by its MAC or save a group. */
sealed class DeviceDetailState
