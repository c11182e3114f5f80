/*
 * Shows a held ImageBitmap as an image labelled "QR Code" for accessibility, drawn from a
 * ColumnScope extension so it must be called inside a Column.
 */
package com.cybemex.dione

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter

class QrCodeContent(
    private val image: ImageBitmap
) {
    @Composable
    fun ColumnScope.Content() {
        // The painter is remembered with image as its key, so a new BitmapPainter is built only
        // when a different bitmap is passed in.
        Image(
            painter = remember(image) { BitmapPainter(image = image) },
            contentDescription = "QR Code"
        )
    }
}
