package coroutines

/** Suspends the calling coroutine for [timeMillis]. */
suspend fun delay(timeMillis: Long) {
    kotlinx.coroutines.delay(timeMillis)
}
