package com.cybemex.dione

import androidx.camera.core.ImageProxy as y0_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.google.mlkit.vision.barcode.common.Barcode as BarcodeOutline

/**
 * Renders [DrawScanOverlay] with the given modifier, scanner, camera use case and callback.
 */
internal class CameraScanWrapper(
    private val modifier: Modifier,
    private val scanner: BarcodeOutline,
    private val camera: y0_2,
    private val callback: androidx.camera.view.PreviewView
) {
    @Composable
    operator fun invoke() {
        // Forwards the constructor arguments unchanged; callback is passed as the overlay's preview
        // view.
        DrawScanOverlay(
            modifier = modifier,
            barcode = scanner,
            imageProxy = camera,
            previewView = callback
        )
    }
}
