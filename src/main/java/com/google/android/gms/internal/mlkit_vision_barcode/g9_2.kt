package com.google.android.gms.internal.mlkit_vision_barcode

import java.util.concurrent.atomic.AtomicInteger

/** Shared helper: the process-wide count of the app's foregrounds (AppLifecycleObserver.onStart). */
object g9_2 {

    /** How many times the app came to the foreground in this process. */
    @JvmField
    val foregroundCount = AtomicInteger()

    /** Adds [count] foregrounds to [foregroundCount]; gives the new total. */
    @JvmStatic
    fun a(count: Int): Int = foregroundCount.addAndGet(count)
}
