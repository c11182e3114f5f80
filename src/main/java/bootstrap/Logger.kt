package bootstrap

/** A hook its callers run before they hand an intent on; nothing is registered with it, so it does nothing. */
object Logger {
    @JvmStatic fun refresh() {}
}
