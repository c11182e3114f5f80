package com.cybemex.dione

import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.fillMaxWidth

/**
 * Composable content that passes a fixed illustration URL, the description "content image", a
 * full-width modifier and FillWidth scaling to k2_2.a whenever it is not skipped.
 */
object CompassImageContent : (Composer, Int) -> Unit {
    override operator fun invoke(composer: Composer, changed: Int) {
        // When the masked change flags equal 2 and the composer is skipping, nothing new is
        // emitted and the previous group output is reused.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val contentScale = androidx.compose.ui.layout.ContentScale.FillWidth
            com.google.android.gms.internal.mlkit_vision_barcode.k2_2.a(
                "https://ss7.cdn.example/is/image/AcmeWireless/Titan3-4_SS_5G_compass_entry_screen_illustration",
                "content image",
                androidx.compose.ui.Modifier.fillMaxWidth(1f),
                contentScale,
                composer,
                1573302
            )
        }
    }
}
