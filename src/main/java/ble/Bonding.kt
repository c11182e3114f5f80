package ble

/** Bonding with the device has started. */
object Bonding : BondState() {
    override fun toString(): String = "Bonding"
}
