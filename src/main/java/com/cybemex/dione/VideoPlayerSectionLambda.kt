package com.cybemex.dione

import androidx.compose.runtime.Composer
import com.google.android.gms.internal.mlkit_vision_barcode.q9_2
import com.cybemex.dione.vds.utils.Surface

/**
 * Runs VideoPlayerSection again with the captured arguments when its scope is invalidated; the
 * changed flags get their lowest bit set.
 */
class VideoPlayerSectionLambda(
    val viewModel: SpeedTestViewModel,
    val surface: Surface,
    val command: String?,
    val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        VideoPlayerSection(viewModel, surface, command, composer, q9_2.a(changed or 1))
    }
}
