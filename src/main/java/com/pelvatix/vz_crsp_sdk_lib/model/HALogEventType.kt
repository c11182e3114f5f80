package com.pelvatix.vz_crsp_sdk_lib.model

/** The kinds of motion sensing log events; [value] is the name the service uses. */
enum class HALogEventType(val value: String) {
    MOTION_DETECTED("MOTION_DETECTED"),
    UNKNOWN("UNKNOWN");
}
