package events

import kotlinx.coroutines.sync.Mutex

/** Makes the locks that keep a logger's or service's steps from interleaving. */
object EventLoggerFactory {
    @JvmStatic
    fun create(): Mutex = Mutex()

    /** A new lock, as [create]. */
    @JvmStatic
    fun getLogger(): Mutex = create()
}
