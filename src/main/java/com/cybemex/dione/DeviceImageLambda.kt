/*
 * Supplies a composable body as a plain function of a Composer and change flags, so it can be
 * stored and passed as a value. The body hands k2_2.a a fixed image address, a description string,
 * a full-width modifier and fill-width scaling.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.google.android.gms.internal.mlkit_vision_barcode.k2_2
import androidx.compose.runtime.Composer

// Lambda for device image
object DeviceImageLambda : Function2<Composer, Int, Unit> {
    /**
     * The changed flags are received but never read here.
     */
    override fun invoke(composer: Composer, changed: Int) = composer.runComposable {
        k2_2.a(
            "https://media.example/is/image/Titan4_SS_device_lifestyle_square?scl=1",
            "content image",
            Modifier.fillMaxWidth(1f),
            ContentScale.FillWidth
        )
    }
}
