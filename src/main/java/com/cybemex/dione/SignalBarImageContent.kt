/*
 * Composable that shows the one-signal-bar image across the full width, scaled to fill that width.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal object SignalBarImageContent {

    @Composable
    operator fun invoke() {
        val mod = Modifier.fillMaxWidth(1.0f)
        val vds3 = androidx.compose.ui.layout.ContentScale.FillWidth
        // Passes the image URL, the content description, the full-width modifier and the FillWidth
        // scale to k2_2.a.
        com.google.android.gms.internal.mlkit_vision_barcode.k2_2.a(
            "https://images.example/is/image/Titan4_Wi-Fi_Backup_Backup_Ready?scl=1",
            "1 signal bar",
            mod,
            vds3
        )
    }
}
