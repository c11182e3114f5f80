package com.cybemex.dione

/** The state of a screen whose request succeeded: [response] is what the request gave. */
data class SuccessResult(@JvmField val response: Any?) : ScreenState()
