/*
 * Implements Function2<Composer, Int, Unit>, the shape of a compiled composable lambda with no
 * parameters. Through the given Composer it passes k2_2.a a fixed image address, a content
 * description, a full-width modifier and fill-width scaling.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.google.android.gms.internal.mlkit_vision_barcode.k2_2
import androidx.compose.runtime.Composer

object DeviceStatusImage : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) = composer.runComposable {
        k2_2.a(
            "https://cdn.example/is/image/assets/Titan3-4_SS_device_system_status_light",
            "content image",
            Modifier.fillMaxWidth(),
            ContentScale.FillWidth
        )
    }
}
