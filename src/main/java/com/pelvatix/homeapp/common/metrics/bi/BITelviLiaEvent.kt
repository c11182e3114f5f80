package com.pelvatix.homeapp.common.metrics.bi

/** Values of the Wi-Fi backup BI events. */
object BITelviLiaEvent {
    /** What the user chose on the session confirmation sheet ([value] is what the event carries). */
    enum class SetupConfirmationAction(val value: String) {
        START("start"),
        CANCEL("cancel")
    }
}
