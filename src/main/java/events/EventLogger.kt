package events

import android.os.Bundle

/** Receives an analytics event's parameters. */
interface EventLogger {
    fun onResult(bundle: Bundle)
}
