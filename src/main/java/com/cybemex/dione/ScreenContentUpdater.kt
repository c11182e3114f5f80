package com.cybemex.dione

import kotlin.jvm.internal.Lambda

class ScreenContentUpdater(
    @JvmField val changed: Int,
    @JvmField val content: AntennaViewModel,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as androidx.compose.runtime.Composer
        // Re-runs VideoScreen.show with the captured arguments, with the lowest bit of changed
        // always set.
        VideoScreen.show(content, composer, com.google.android.gms.internal.mlkit_vision_barcode.q9_2.a(changed or 1))
        return Unit
    }
}
