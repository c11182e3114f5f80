package com.cybemex.dione

/** The state before anything was loaded or sent: screens show only a spinner. */
object IdleState : ScreenState()
