package com.cybemex.dione

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.google.android.gms.internal.mlkit_vision_barcode.q9_2

/**
 * analyzerConfig and controller are held here so the overlay can be drawn again with the same
 * objects.
 */
class ComposableWrapperLambda(
    val modifier: Modifier,
    val barcodeOutline: BarcodeOutline,
    val analyzerConfig: androidx.camera.core.ImageProxy,
    val controller: ScanController,
    val stateFlags: Int
) :
    Function2<Composer, Int, Unit> {
    /**
     * Passes stateFlags with bit 0 set; changed is ignored.
     */
    override fun invoke(composer: Composer, changed: Int) {
        DrawScanOverlay(modifier, barcodeOutline, analyzerConfig, controller, composer, q9_2.a(stateFlags or 1))
    }
}
