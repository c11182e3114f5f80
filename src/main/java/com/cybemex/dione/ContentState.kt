package com.cybemex.dione

/** A screen state that carries loaded content: [response], also read as [data]. */
data class ContentState<T>(val response: T) : ScreenState() {
    val data: T
        get() = response
}
