package listeners

/** Receives the result of a screen or flow that was started for one. */
interface DeviceDetailsListener {
    fun onResult(value: Any?)
}
