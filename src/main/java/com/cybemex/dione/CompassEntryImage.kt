/*
 * Draws a fixed illustration as a Compose content block, written as a plain function of a Composer
 * and change flags. The image address, a description, a full-width modifier and width-filling
 * scaling are passed inside composer.runComposable.
 */
package com.cybemex.dione

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.fillMaxWidth

object CompassEntryImage : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = composer.runComposable {
        // A fraction of 1.0 with FillWidth stretches the content to the whole available width.
        com.google.android.gms.internal.mlkit_vision_barcode.k2_2.a(
            "https://cdn.example/is/image/BrandMedia/5G_compass_entry_illustration?scl=1",
            "content image",
            Modifier.fillMaxWidth(1.0f),
            androidx.compose.ui.layout.ContentScale.FillWidth,
        )
    }
}
