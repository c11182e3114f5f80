package app.media

import android.util.Log

/** The log of the media parsers. */
object MediaLog {
    @JvmStatic
    fun warn(tag: String, message: String) {
        Log.w(tag, message)
    }
}
