package scanning

/** The state of a scanner: the request it is [current]ly waiting for, if any. */
class ScannerState {
    @JvmField
    var current: Any? = null
}
