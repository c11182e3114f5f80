/*
 * A lazy-list item that shows a support image at full width. The image source comes from the
 * params map, with a fixed fallback address.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.google.android.gms.internal.mlkit_vision_barcode.k2_2

class SupportImageItem(
    val params: Map<String, String>
) {

    @Composable
    fun LazyItemScope.Content() {

        // The fallback applies only when the "image1" key is absent or mapped to null. An empty
        // string is passed through unchanged.
        val imageSource =
            params["image1"]
                ?: "https://images.example/is/image/Vendor/device_all_lights_square"

        // The arguments are the source, the text "get support", a full-width modifier and
        // FillWidth scaling.
        k2_2.a(
            imageSource,
            "get support",
            Modifier.fillMaxWidth(1f),
            ContentScale.FillWidth
        )
    }
}
