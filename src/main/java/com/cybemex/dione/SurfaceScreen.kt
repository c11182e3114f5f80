package com.cybemex.dione

import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import com.google.android.gms.internal.mlkit_common.w_2
import com.cybemex.dione.vds.utils.Surface

object SurfaceScreen {
    @JvmStatic
    @Suppress("FunctionName")
    fun RenderScreen(viewModel: SpeedTestViewModel, surface: Surface, composer: k1.n_2, changed: Int) {
        // The composer must be a ComposerImpl, otherwise this throws ClassCastException.
        val impl = composer as ComposerImpl
        impl.a0(-1242547505)
        val modifier = androidx.compose.foundation.layout.t1_2.c(Modifier, 1.0f)
        Scaffold(
            SurfaceScreenSingletons.defaultSlot,
            modifier,
            null,
            w_2.c(impl, -323388678, SurfaceTitleLookupAlt(surface)),
            w_2.c(impl, 1869125115, ButtonGroupContent10(surface, viewModel)),
            impl,
            27702,
            4
        )
        // Register the block that recomposes this screen
        val scope = impl.y()
        // With no restart scope the block is not registered, so this screen is not restarted on
        // its own.
        if (scope != null) {
            scope.d = SurfaceScreenRestartLambda(viewModel, surface, changed)
        }
    }
}
