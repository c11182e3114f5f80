/*
 * Singleton composable body, callable as a (Composer, Int) function, that calls k2_2.a inside
 * composer.runComposable with a fixed image address, the description "weak signal", a full-width
 * modifier and FillWidth content scale.
 */
package com.cybemex.dione

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.fillMaxWidth

object WeakSignalImageLambda : Function2<Composer, Int, Unit> {
    /**
     * The changed argument is ignored, and every argument is constant, so each invocation makes
     * the same call.
     */
    override fun invoke(composer: Composer, changed: Int) = composer.runComposable {
        com.google.android.gms.internal.mlkit_vision_barcode.k2_2.a(
            "https://images.example/is/image/ExampleCo/Titan3_SS_device_weak_signal",
            "weak signal",
            Modifier.fillMaxWidth(1.0f),
            androidx.compose.ui.layout.ContentScale.FillWidth
        )
    }
}
