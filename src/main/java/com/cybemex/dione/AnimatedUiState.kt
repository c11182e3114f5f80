package com.cybemex.dione

/** The state a screen animates between (idle, content, error): the ScreenState, known here by this name. */
typealias AnimatedUiState = ScreenState
