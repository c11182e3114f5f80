package com.cybemex.dione

import androidx.compose.runtime.Composer
import com.google.android.gms.internal.mlkit_vision_barcode.q9_2
import com.cybemex.dione.vds.utils.Surface

/**
 * Runs showVideoTranscript again with the captured arguments when its scope is invalidated; the
 * changed flags get their lowest bit set.
 */
class ShowVideoTranscriptRestart(
    val viewModel: SpeedTestViewModel,
    val surface: Surface,
    val routeId: String?,
    val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        showVideoTranscript(viewModel, surface, routeId, composer, q9_2.a(changed or 1))
    }
}
