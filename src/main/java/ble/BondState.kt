package ble

/** The bond (pairing) state of a BLE device. */
sealed class BondState
