/*
 * Composable content object that passes a remote status-light image address, a content
 * description, a full-width modifier and FillWidth scaling to k2_2.a.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.google.android.gms.internal.mlkit_vision_barcode.k2_2
import androidx.compose.runtime.Composer

object StatusLightImageContent : Function2<Composer, Int, Unit> {

    /**
     * The changed flags are not used; only the composer goes to runComposable with the image call.
     */
    override fun invoke(composer: Composer, changed: Int) = composer.runComposable { k2_2.a(
        "https://s7.assets.example/is/image/Media/Titan3-4_SS_device_system_status_light_red_square",
        "content image",
        Modifier.fillMaxWidth(1.0f),
        ContentScale.FillWidth
    ) }
}
