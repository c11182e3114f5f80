package com.cybemex.dione

import androidx.compose.runtime.Composer
import com.google.android.gms.internal.mlkit_vision_barcode.q9_2
import com.cybemex.dione.vds.utils.Surface

/**
 * Runs VideoTranscriptScreen again with the captured arguments when its scope is invalidated;
 * the changed flags get their lowest bit set.
 */
class VideoTranscriptScreenLambda(
    val viewModel: SpeedTestViewModel,
    val surface: Surface,
    val route: String?,
    val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        VideoTranscriptScreen2.VideoTranscriptScreen(viewModel, surface, route, composer, q9_2.a(changed or 1))
    }
}
