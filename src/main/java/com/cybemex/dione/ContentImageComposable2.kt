/*
 * Composable function object that hands k2_2.a a fixed asset URL, the label string "content
 * image", a full-width modifier and ContentScale.FillWidth.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.google.android.gms.internal.mlkit_vision_barcode.k2_2
import androidx.compose.runtime.Composer

object ContentImageComposable2 : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) = composer.runComposable {
        // FillWidth is the Compose scale mode that matches the available width while keeping
        // aspect ratio, and fillMaxWidth(1f) makes that width the whole parent.
        k2_2.a(
            "https://images.example/is/image/assets/device_lights_all_on_square",
            "content image",
            Modifier
                .fillMaxWidth(1f),
            ContentScale.FillWidth
        )
    }
}
