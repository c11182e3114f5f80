/*
 * Recomposition entry for the video player section. Each call reruns VideoPlayerSection with the
 * captured view model, surface and text, and ignores its own Int argument.
 */
package com.cybemex.dione

import androidx.compose.runtime.Composer
import com.cybemex.dione.vds.utils.Surface

class ScreenContentLambda(
    private val viewModel: SpeedTestViewModel,
    private val surface: Surface,
    private val text: String,
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    
    override fun invoke(composer: Composer, force: Int) {
        VideoPlayerSection(
            viewModel,
            surface,
            text,
            composer,
            com.google.android.gms.internal.mlkit_vision_barcode.q9_2.a(changed or 1)
        )
    }
}
