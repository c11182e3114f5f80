package com.pelvatix.vz_common_mw_lib.logger.module

import logging.TaggedLogger

/** The app's logging modules; each writes through a logger tagged with its [value]. */
enum class ModuleLoggerType(val value: String) {
    APP_EVENT("APP_EVENT"),
    CONFIG("CONFIG"),
    SESSION("SESSION"),
    NOTIFICATION("NOTIFICATION"),
    ANALYTICS("ANALYTICS"),
    HTTP("HTTP");

    /** The module's logger. */
    @get:JvmName("loggerValue")
    val logger: TaggedLogger by lazy { TaggedLogger(value) }

    fun getLogger(): TaggedLogger = logger

    /** A new logger tagged with the module's name. */
    fun createLogger(): TaggedLogger = TaggedLogger(value)
}
