/*
 * Shows the red status-light image from a fixed address, filling the full available width and
 * scaled with ContentScale.FillWidth. The text "solid red light" is passed alongside it.
 * Recomposition is skipped when the caller reports no changed inputs.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.cybemex.dione

import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.layout.ContentScale as k_2
import androidx.compose.foundation.layout.fillMaxWidth

object RedLightImageContent : Function2<androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(
        composer: androidx.compose.runtime.Composer,
        changed: Int,
    ) {
        if ((changed and 0xb) == 2 && (composer as ComposerImpl).skipping) {
            composer.skipToGroupEnd()
        } else {
            // FillWidth scales the image to the container's width, which fillMaxWidth(1.0f) below
            // makes the whole available width.
            val contentScale: k_2 = androidx.compose.ui.layout.ContentScale.FillWidth
            com.google.android.gms.internal.mlkit_vision_barcode.k2_2.a(
                "https://images.example/device_system_status_light_red_square",
                "solid red light",
                androidx.compose.ui.Modifier.fillMaxWidth(1.0f),
                contentScale,
                composer,
                1573302
            )
        }
    }
}
