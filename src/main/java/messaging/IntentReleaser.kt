package messaging

import android.content.Intent
import app.push.DialogOptions

/** Ends the wakeful handling of an intent: releases the wake lock taken for it in IntentDispatcher. */
object IntentReleaser {
    @JvmStatic
    fun release(intent: Intent) {
        synchronized(DialogOptions.lock) {
            val handle = DialogOptions.handle
            // The same (blank) extra IntentDispatcher marks a wakeful intent with.
            if (handle != null && intent.getBooleanExtra("", false)) {
                intent.putExtra("", false)
                handle.release()
            }
        }
    }
}
