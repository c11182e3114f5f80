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
        // The captured changed value gets bit 1 set before q9_2.a; changedFlags is ignored.
        VideoTranscriptScreen.VideoTranscriptContent(
            viewModel, surface, message, composer, q9_2.a(changed or 1)
        )
    }
}
