/*
 * Draws a full-size ImageTitleButtonScreen with StateKeys.enterKey as the image and TitleContent4
 * as the title. SurfaceButtonGroup, built from the surface, view model and current Android
 * context, is the action. It all runs inside a restart group that calls renderScreen again with
 * the same arguments when recomposition is needed.
 */
package com.cybemex.dione

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.google.android.gms.internal.mlkit_common.w_2
import com.google.android.gms.internal.mlkit_vision_barcode.q9_2
import com.cybemex.dione.vds.utils.Surface

@OptIn(androidx.compose.runtime.InternalComposeApi::class)
fun renderScreen(
    viewModel: AnalyticsViewModel,
    surface: Surface,
    label: String?,
    composer: Composer,
    changed: Int,
) {
    // Every path must reach endRestartGroup below, because an early return would leave this group
    // open.
    composer.startRestartGroup(1274928650)
    // The context is read here, during composition, and handed to SurfaceButtonGroup.
    val context = composer.consume(LocalContext)
    val modifier = Modifier.fillMaxSize(1.0f)

    composer.runComposable {
        ImageTitleButtonScreen(
            image = StateKeys.enterKey as @Composable () -> Unit,
            modifier = modifier,
            title = w_2.c(composer, 1547320191, TitleContent4(surface)) as @Composable () -> Unit,
            action = w_2.c(composer, 1716463966, SurfaceButtonGroup(surface, viewModel, context)) as @Composable () -> Unit
        )
    }
    // endRestartGroup returns null when nothing can invalidate this group, and then no restart is
    // registered. Otherwise the rerun passes changed with bit 0 set through q9_2.a.
    composer.endRestartGroup()?.updateScope { updatedComposer, _ ->
        renderScreen(
            viewModel,
            surface,
            label,
            updatedComposer,
            q9_2.a(changed or 1),
        )
    }
}
