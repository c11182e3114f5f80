package com.cybemex.dione

/** The 5G signal strength the user picks from the gateway's display: one, two or three bars. */
enum class SignalBars {
    ONE_BAR,
    TWO_BARS,
    THREE_BARS,
}
