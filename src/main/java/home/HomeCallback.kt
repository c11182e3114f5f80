package home

import android.util.Log

/**
 * Receives the message of an exception caught by one of the app's coroutine handlers and writes
 * it to the log: kind 0 for the cache's handler, any other kind for the coroutine module's.
 */
class HomeCallback(val kind: Int) : (String) -> Unit {
    override fun invoke(message: String) {
        when (kind) {
            0 -> Log.e("ExceptionHandler", message)
            else -> Log.e("CoroutineModule", message)
        }
    }
}
