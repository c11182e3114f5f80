package com.pelvatix.vz_common_mw_lib.logger.module.http

/** Logging of the HTTP clients: how much of each call is written. */
interface HttpClientLogger {
    /** From everything (DEBUG: headers and bodies) down to nothing (NONE). */
    enum class LogLevel {
        DEBUG,
        INFO,
        WARN,
        ERROR,
        NONE
    }
}
