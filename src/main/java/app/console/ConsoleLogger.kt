package app.console

import android.util.Log

/** Writes plain messages to the system log. */
object ConsoleLogger {
    @JvmStatic
    fun log(message: String) {
        Log.i("Console", message)
    }
}
