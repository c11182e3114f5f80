/*
 * Casts its first argument to the Composer and composes VideoScreen through runComposable, with
 * the captured AntennaViewModel as its content.
 */
package com.cybemex.dione

import kotlin.jvm.internal.Lambda

class ScreenContentUpdater(
    @JvmField val changed: Int,
    @JvmField val content: AntennaViewModel,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as androidx.compose.runtime.Composer
        // Re-runs VideoScreen with the captured view model.
        composer.runComposable { VideoScreen(content) }
        return Unit
    }
}
