/*
 * Draws the same image, title and action screen layout for a surface in two ways. RenderScreen
 * drives a ComposerImpl restart group by hand and registers SurfaceScreenLambda to redraw it. The
 * SurfaceScreen composable also adds a lifecycle DisposableEffect and uses a different image,
 * title and action.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.cybemex.dione

import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.utils.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.foundation.layout.fillMaxSize

object SurfaceScreen {
    @JvmStatic
    @Suppress("FunctionName")
    fun RenderScreen(viewModel: SpeedTestViewModel, surface: Surface, composer: androidx.compose.runtime.Composer, changed: Int) {
        val impl = composer as ComposerImpl
        // The group key must stay the same on every call so the composer can match this group when
        // it recomposes.
        impl.startRestartGroup(-1242547505)
        val modifier = Modifier.fillMaxSize(1.0f)
        impl.runComposable {
            ImageTitleButtonScreen(
                image = DigestState.connectionKeyA as @Composable () -> Unit,
                modifier = modifier,
                title = { SurfaceTitleLookupAlt(surface)() },
                action = { ButtonGroupContent10(surface, viewModel) }
            )
        }
        // Register the block that recomposes this screen
        val scope = impl.endRestartGroup()
        // endRestartGroup returns null when nothing read in the group can trigger a recomposition,
        // so no update block is needed then.
        if (scope != null) {
            scope.updateScope(SurfaceScreenLambda(viewModel, surface, changed))
        }
    }
}

@Composable
fun SurfaceScreen(viewModel: SpeedTestViewModel, surface: Surface) {
    LocalLifecycleOwner.current.apply {
        // The effect is keyed on the lifecycle owner, so it is disposed and started again when the
        // owner changes.
        DisposableEffect(this, NavTitleEffect2(this))
    }
    ImageTitleButtonScreen(
        image = KeyRegistryL.compassImageContent as @Composable () -> Unit,
        modifier = Modifier.fillMaxSize(1f),
        title = titleLookupContent6(surface = surface),
        action = { FiveGCompassContent2(viewModel) }
    )
}
