@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.cybemex.dione

import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import com.google.android.gms.internal.mlkit_common.w_2
import com.cybemex.dione.vds.utils.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalLifecycleOwner

object SurfaceScreen {
    @JvmStatic
    @Suppress("FunctionName")
    fun RenderScreen(viewModel: SpeedTestViewModel, surface: Surface, composer: androidx.compose.runtime.Composer, changed: Int) {
        // The composer must be a ComposerImpl, otherwise this throws ClassCastException.
        val impl = composer as ComposerImpl
        impl.startRestartGroup(-1242547505)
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
        val scope = impl.endRestartGroup()
        // With no restart scope the block is not registered, so this screen is not restarted on
        // its own.
        if (scope != null) {
            scope.d = SurfaceScreenRestartLambda(viewModel, surface, changed)
        }
    }
}

@Composable
fun SurfaceScreen(viewModel: SpeedTestViewModel, surface: Surface) {
    LocalLifecycleOwner.current.apply {
        // The current lifecycle owner is both the receiver and the argument to NavTitleEffect2.
        k1.p0_2.c(this, NavTitleEffect2(this))
    }
    // Surface goes only to the content and the view model only to the footer.
    ImageTitleButtonScreen(
        image = KeyRegistryL as @Composable () -> Unit,
        modifier = androidx.compose.foundation.layout.t1_2.c(Modifier, 1f),
        title = TitleLookupContent6(surface = surface) as @Composable () -> Unit,
        action = FiveGCompassContent2(viewModel) as @Composable () -> Unit
    )
}
