package com.cybemex.dione

/** The permission was refused: the step is shown again. */
object RetryEvent : UiEvent
