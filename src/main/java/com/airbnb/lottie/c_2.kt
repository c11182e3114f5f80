package com.airbnb.lottie

/** The asynchronous-update mode drawables use when none is set on them. */
object c_2 {
    @JvmStatic
    val a: AsyncUpdates
        get() = L.getDefaultAsyncUpdates()
}
