package com.cybemex.dione

import androidx.compose.runtime.Composer
import com.cybemex.dione.vds.utils.Surface

/**
 * Re-runs the video transcript screen with the captured arguments when its scope is recomposed.
 */
class SurfaceScreenLambda4(
    val viewModel: SpeedTestViewModel,
    val surface: Surface,
    val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // The lowest bit of the captured changed value is set, which in Compose marks the re-run
        // as forced rather than skippable.
        showVideoTranscriptHost(
            viewModel,
            surface,
            composer,
            com.google.android.gms.internal.mlkit_vision_barcode.q9_2.a(changed or 1)
        )
    }
}
