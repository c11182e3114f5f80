package app.jobs

/** Suspends the calling coroutine. */
object Delay {
    suspend fun delay(timeMillis: Long) {
        kotlinx.coroutines.delay(timeMillis)
    }
}
