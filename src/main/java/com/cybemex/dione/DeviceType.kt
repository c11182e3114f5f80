package com.cybemex.dione

/**
 * The device the setup runs for, as the session's "device" value names it (matched ignoring
 * case); any other value is UNKNOWN.
 */
enum class DeviceType(val code: String) {
    UNKNOWN(""),
}
