package app.database2

/** Holds the deadline (epoch milliseconds, or null for none) that SwitchFunction1 hands to an event sink. */
interface DeviceActionListener {
    val deadline: Long?
}
