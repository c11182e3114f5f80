package coroutines

/** Pauses of the calling coroutine. */
object Delays {
    /** Suspends the calling coroutine for [timeMillis]. */
    suspend fun pause(timeMillis: Long) {
        kotlinx.coroutines.delay(timeMillis)
    }
}
