package com.pelvatix.homeapp.networkmanagament.equipment.fragment.speedtest

/** What the speed test screen shows: nothing yet, the last result, or a failed test. */
enum class SpeedTestUIState {
    None,
    Success,
    Failed,
}
