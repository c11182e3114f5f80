/*
 * Composable singleton that shows a fixed remote image, full width and scaled with FillWidth,
 * through k2_2.a.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.cybemex.dione

import androidx.compose.runtime.ComposerImpl
import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.layout.fillMaxWidth

object PairingDeniedImage : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as androidx.compose.runtime.Composer
        // Bits 0xb of the mask must equal 2 for a skip, and the composer must be skipping; a mask
        // of 2 can skip, while 3 always draws.
        if (((p2 as Number).toInt() and 0xb) == 2 && (composer as ComposerImpl).skipping) {
            (composer as ComposerImpl).skipToGroupEnd()
        } else {
            val contentScale = androidx.compose.ui.layout.ContentScale.FillWidth
            // The image address, the description "content image", the modifier, the scale and the
            // composer are passed in that order, followed by a fixed mask.
            com.google.android.gms.internal.mlkit_vision_barcode.k2_2.a(
                "https://cdn.example/is/image/Assets/Titan4_SS_BLE_PairingDenied?scl=1",
                "content image",
                androidx.compose.ui.Modifier.fillMaxWidth(1.0f),
                contentScale,
                composer,
                1573302
            )
        }
        return Unit
    }
}
