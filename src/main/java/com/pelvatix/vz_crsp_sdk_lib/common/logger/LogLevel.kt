package com.pelvatix.vz_crsp_sdk_lib.common.logger

/** How much the router session's HTTP clients log: DEBUG (everything) down to WARN (failures only). */
enum class LogLevel {
    DEBUG,
    INFO,
    WARN
}
