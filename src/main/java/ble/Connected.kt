package ble

/** The device is connected. */
object Connected : LinkState() {
    override fun toString(): String = "Connected"
}
