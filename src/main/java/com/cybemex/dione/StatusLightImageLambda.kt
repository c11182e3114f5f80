/*
 * Passes a fixed image address, its text description, a full-width modifier and FillWidth scaling
 * to k2_2.a.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.google.android.gms.internal.mlkit_vision_barcode.k2_2

object StatusLightImageLambda {
    @Composable
    operator fun invoke() {
        // Nothing is captured, so every call passes the same four values.
        k2_2.a(
            "https://images.example/is/image/Titan3-4_SS_device_system_status_light_red_square",
            "solid red light",
            Modifier.fillMaxWidth(1f),
            ContentScale.FillWidth
        )
    }
}
