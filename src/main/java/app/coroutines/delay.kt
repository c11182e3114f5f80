package app.coroutines

/** Suspends for [timeMillis] milliseconds without blocking the thread. */
suspend fun delay(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)
