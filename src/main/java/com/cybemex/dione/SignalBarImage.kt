/*
 * Composable function object that passes a fixed image source, the description "1 signal bar", a
 * full-width modifier and FillWidth scaling to k2_2.a; changed is ignored.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.google.android.gms.internal.mlkit_vision_barcode.k2_2
import androidx.compose.runtime.Composer

object SignalBarImage : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = composer.runComposable { k2_2.a("https://images.example/is/image/Titan3-4_SS_device_fair_signal_square", "1 signal bar", Modifier.fillMaxWidth(1f), ContentScale.FillWidth) }
}
