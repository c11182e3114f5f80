/*
 * Composable content with no parameters that hands a fixed image URL, the description "content
 * image", a full-width modifier and FillWidth scaling to k2_2.a, unless recomposition can be
 * skipped.
 */
package com.cybemex.dione

import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.fillMaxWidth

object BleRetryImageContent : (Composer, Int) -> Unit {
    override operator fun invoke(composer: Composer, changed: Int) {
        // The earlier output is kept only when the change flags masked with 0xb equal 2 and the
        // composer reports skipping.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val contentScale = androidx.compose.ui.layout.ContentScale.FillWidth
            com.google.android.gms.internal.mlkit_vision_barcode.k2_2.a(
                "https://s7.cdn.example/is/image/AcmeWireless/Titan4_SS_BLE_Retry?scl=1",
                "content image",
                androidx.compose.ui.Modifier.fillMaxWidth(1f),
                contentScale,
                composer,
                1573302
            )
        }
    }
}
