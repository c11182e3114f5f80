package com.cybemex.dione

/** The UI actions a compass page reports to its view model through uiAction. */
enum class ActionType {
    /** The tutorial is over (skipped): the flow starts. */
    OnAppStart,
}
