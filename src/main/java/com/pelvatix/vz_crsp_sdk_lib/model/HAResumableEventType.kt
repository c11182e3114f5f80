package com.pelvatix.vz_crsp_sdk_lib.model

/** The motion sensing events whose silenced notifications can be resumed. */
enum class HAResumableEventType(val value: String) {
    MOTION_DETECTED("MOTION_DETECTED")
}
