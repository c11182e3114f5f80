package com.pelvatix.homeapp.common.utils

import logging.TaggedLogger

/** Holds the logger that reports failures while the device details of an [ErrorReport] are read. */
object SetupStateContinuation {
    @JvmField
    val logger = ErrorLogger(TaggedLogger("DeviceInfo"))

    /** Logs a failure message; a missing message is logged as an empty one. */
    class ErrorLogger(private val logger: TaggedLogger) {
        fun error(message: String?) {
            logger.error(message ?: "")
        }
    }
}
