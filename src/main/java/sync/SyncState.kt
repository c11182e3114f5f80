package sync

/** The state of a synchronization: its [kind] and the [value] reached so far. */
class SyncState(@JvmField val kind: Int, @JvmField var value: Any?)
