package com.pelvatix.homeapp.homeautomation.util

/** Helpers of the home automation screens. */
object HomeAutomationUtils {
    /** The outcome of a home automation request. */
    enum class Status {
        SUCCESS,
        FAILURE
    }
}
