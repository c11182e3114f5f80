package com.pelvatix.vz_crsp_sdk_lib.equipment.models.response

/** How a speed test run ended: done, failed, or to be polled again. */
enum class SpeedTestResultStatus {
    Completed,
    Failure,
    Retry
}
