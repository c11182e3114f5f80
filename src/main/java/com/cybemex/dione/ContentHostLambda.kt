package com.cybemex.dione

import androidx.compose.runtime.Composer
import com.google.android.gms.internal.mlkit_vision_barcode.q9_2
import com.cybemex.dione.vds.utils.Surface

// Re-runs CustomizeNetworkScreen when its recompose scope is invalidated.
class ContentHostLambda(
    private val viewModel: SpeedTestViewModel,
    private val setupViewModel: SetupViewModel,
    private val role: Surface,
    private val navTarget: Int
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changedFlags: Int) {
        // The content runs in this composer; changedFlags and navTarget are unused.
        composer.runComposable { CustomizeNetworkScreen(viewModel, setupViewModel, role) }
    }
}
