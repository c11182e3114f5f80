package com.cybemex.dione

/** The permission step is done: the flow goes on. */
object ProceedEvent : UiEvent
