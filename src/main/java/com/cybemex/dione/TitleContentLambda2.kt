/*
 * Composable wrapper that calls DrawScanOverlay with the stored modifier, barcode, image proxy and
 * preview view, where the last three may be null.
 */
package com.cybemex.dione

import androidx.camera.core.ImageProxy as y0_2
import androidx.compose.ui.Modifier
import com.google.android.gms.internal.mlkit_vision_barcode.q9_2
import androidx.camera.view.PreviewView
import androidx.compose.runtime.Composer

class TitleContentLambda2(
    private val modifier: Modifier,
    private val viewState: com.google.mlkit.vision.barcode.common.Barcode?,
    private val imageState: y0_2?,
    private val textStyle: PreviewView?,
    private val changedFlags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, arg: Int) {
        // Only the four stored values reach DrawScanOverlay; the stored changedFlags and the
        // incoming flag are not forwarded.
        composer.runComposable { DrawScanOverlay(modifier, viewState, imageState, textStyle) }
    }
}
