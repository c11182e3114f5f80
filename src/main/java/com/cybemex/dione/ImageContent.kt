/*
 * Passes the "image1" entry of the map, or a fixed URL when that key is absent, to k2_2.a with the
 * description "content image", full width and ContentScale.FillWidth.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.google.android.gms.internal.mlkit_vision_barcode.k2_2

public class ImageContent(
    private val images: Map<String, String>
) {

    @Composable
    public operator fun invoke() {
        k2_2.a(images["image1"] ?: "https://images.example/is/image/Catalog/Titan4_SS_device_lifestyle_square?scl=1",
            "content image", Modifier.fillMaxWidth(), ContentScale.FillWidth)
    }
}
