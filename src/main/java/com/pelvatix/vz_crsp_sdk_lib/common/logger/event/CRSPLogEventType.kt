package com.pelvatix.vz_crsp_sdk_lib.common.logger.event

/** The kind of a log event sent to the log service: a metric or an error. */
enum class CRSPLogEventType {
    MTR,
    ERR;

    /** The kind as the log service names it (the "lev" property). */
    fun level(): String = name
}
