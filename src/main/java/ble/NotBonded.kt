package ble

/** The device is not bonded. */
object NotBonded : BondState() {
    override fun toString(): String = "NotBonded"
}
