package ble

/** The state of the link to a BLE device, as the connection observer reports it. */
sealed class LinkState
