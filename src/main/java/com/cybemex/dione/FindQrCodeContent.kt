/*
 * Composable content that shows the find-QR-code image at full width, scaled to fill that width.
 * The image URL comes from the content map's image1 entry, or from a fixed default.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.cybemex.dione

import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxWidth

class FindQrCodeContent(
    val content: Map<String, String>
) : Function2<androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(composer: androidx.compose.runtime.Composer, it: Int) {
        // Redraws unless the changed bits show no change and the composer is skipping, in which
        // case the group is skipped.
        if (it and 0xB != 2 || !(composer as ComposerImpl).skipping) {
            var textToDisplay1 = content["image1"]
            // Only a missing image1 key selects the default URL.
            if (textToDisplay1 == null)
                textToDisplay1 = "https://images.example/is/image/SS_find_QR_code?scl=1"

            val contentScale = androidx.compose.ui.layout.ContentScale.FillWidth
            com.google.android.gms.internal.mlkit_vision_barcode.k2_2.a(
                textToDisplay1, "Find QR code",
                Modifier.fillMaxWidth(1.0f), contentScale, composer, 1573296
            )
        } else
            (composer as ComposerImpl).skipToGroupEnd()
    }
}
