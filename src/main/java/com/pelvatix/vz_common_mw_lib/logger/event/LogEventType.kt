package com.pelvatix.vz_common_mw_lib.logger.event

/** The kind of a log event sent to the log service: a metric or an error. */
enum class LogEventType {
    MTR,
    ERR;

    /** The kind as the log service names it (the "lev" property). */
    fun label(): String = name

    fun level(): String = name
}
