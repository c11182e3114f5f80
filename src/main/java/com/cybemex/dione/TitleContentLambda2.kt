package com.cybemex.dione

import androidx.camera.core.ImageProxy as y0_2
import androidx.compose.ui.Modifier
import app.barcode.BarcodeOutline
import com.google.android.gms.internal.mlkit_vision_barcode.q9_2
import graphics.OverlayStyle
import androidx.compose.runtime.Composer

class TitleContentLambda2(
    private val modifier: Modifier,
    private val viewState: BarcodeOutline,
    private val imageState: y0_2,
    private val textStyle: OverlayStyle,
    private val changedFlags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, arg: Int) {
        DrawScanOverlay(
            modifier,
            viewState,
            imageState,
            textStyle,
            composer,
            q9_2.a(
                changedFlags or 1,
            ),
        )
    }
}
