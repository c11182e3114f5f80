package app.sync

/** The outcome of a sync: whether it succeeded. */
data class SyncResult(val result: Boolean) {
    val success: Boolean
        get() = result
}
