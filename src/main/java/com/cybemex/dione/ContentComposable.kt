package com.cybemex.dione

import com.google.android.gms.internal.mlkit_vision_barcode.q9_2
import com.cybemex.dione.vds.utils.Surface
import androidx.compose.runtime.Composer as n_2

class ContentComposable(
    private val viewModel: SpeedTestViewModel,
    private val surface: Surface,
    private val message: String,
    private val changed: Int
) : Function2<n_2, Int, Unit> {
    override fun invoke(composer: n_2, changedFlags: Int) {
        // The content runs in this composer; the captured changed value and changedFlags are unused.
        composer.runComposable { VideoTranscriptScreen.VideoTranscriptContent(viewModel, surface, message) }
    }
}
