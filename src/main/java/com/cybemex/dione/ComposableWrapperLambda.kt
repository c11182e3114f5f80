package com.cybemex.dione

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * analyzerConfig and controller are held here so the overlay can be drawn again with the same
 * objects.
 */
class ComposableWrapperLambda(
    val modifier: Modifier,
    val barcodeOutline: com.google.mlkit.vision.barcode.common.Barcode,
    val analyzerConfig: androidx.camera.core.ImageProxy,
    val controller: androidx.camera.view.PreviewView,
    val stateFlags: Int
) :
    Function2<Composer, Int, Unit> {
    /**
     * Draws the overlay again with the held objects; changed and stateFlags are not read.
     */
    override fun invoke(composer: Composer, changed: Int) {
        composer.runComposable { DrawScanOverlay(modifier, barcodeOutline, analyzerConfig, controller) }
    }
}
