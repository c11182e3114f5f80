package com.google.android.gms.internal.mlkit_vision_barcode

import moduleconfig.LoggerInfo

/**
 * The log file the app writes, when a rolling one is installed in [a]: [rollover] closes the
 * current file and starts a new one, so that the closed file can be uploaded.
 */
abstract class ya_2 {
    abstract fun rollover()

    companion object {
        @JvmField
        var a: ya_2? = null

        /** The logging set-up in force: level, file size and count, upload, as [a] (the function) set it. */
        var config: LoggerInfo? = null

        /** Sets logging up with [info]. */
        fun a(info: LoggerInfo) {
            config = info
        }
    }
}
