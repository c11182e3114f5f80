package com.pelvatix.homeapp.networkmanagament.equipment.model

/** Where the router speed test stands: a new test may start only when none is running. */
enum class SpeedTestRunStatus {
    NOT_STARTED,
    STARTED,
    COMPLETED
}
