package ble

/** The device is bonded. */
object Bonded : BondState() {
    override fun toString(): String = "Bonded"
}
