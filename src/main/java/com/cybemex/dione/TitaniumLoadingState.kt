package com.cybemex.dione

/** The loading state a setup request emits first: the idle state. */
typealias TitaniumLoadingState = IdleState
