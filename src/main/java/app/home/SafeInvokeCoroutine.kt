package app.home

import app.truetime.TrueTimeClock

/**
 * Initializes [TrueTimeClock], printing the stack trace of any exception instead of rethrowing it.
 */
suspend fun safeInvokeCoroutine() {
    // Only Exception is caught; Errors still reach the caller.
    try {
        TrueTimeClock.initialize()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
