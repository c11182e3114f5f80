package com.google.android.material.datepicker

/** A date picker part a click is handed to (ClickDispatcher kind 3); m() is the action the click runs. */
interface k_2 {
    fun m()
}
