/*
 * Composable function object that passes a fixed image source, the description "content image", a
 * full-width modifier and FillWidth scaling to k2_2.a inside runComposable; changed is ignored.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.google.android.gms.internal.mlkit_vision_barcode.k2_2

object ContentImageComposable : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composer.runComposable {
        k2_2.a("https://images.example/is/image/Titan4_SS_BLE_Retry?scl=1", "content image", Modifier.fillMaxWidth(1f), ContentScale.FillWidth)
    }
}
