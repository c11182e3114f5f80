package bootstrap

/** Hands out the number its callers mix into the keys of their blank literals. */
object DeviceNameKeyProvider {
    @JvmStatic fun key(): Int = 0
}
