package app.sync

/** Makes the lock that keeps the lines of one logged request together. */
object EventLoggerFactory {
    fun create(): Mutex = kotlinx.coroutines.sync.Mutex()
}
