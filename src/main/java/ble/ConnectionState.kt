package ble

/** The connection state collectors receive: the link state. */
typealias ConnectionState = LinkState
