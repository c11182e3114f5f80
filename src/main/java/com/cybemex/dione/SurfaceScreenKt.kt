/*
 * Connection screen written directly against the composer. It opens a restart group and reads the
 * Android context. It then renders a full-size ImageTitleButtonScreen whose title comes from the
 * surface and whose action is a button group bound to the view model and context.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.cybemex.dione

import android.content.Context
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.cybemex.dione.vds.utils.Surface

fun ConnectionScreen(
    viewModel: SpeedTestViewModel,
    surface: Surface,
    composer: Composer,
    changed: Int
) {
    // The cast requires the runtime's ComposerImpl; any other Composer implementation throws
    // ClassCastException here.
    val impl = composer as ComposerImpl
    // This restart group must be closed by the endRestartGroup call below, or the composer's group
    // structure breaks.
    impl.startRestartGroup(-1355283344)
    // The context is read once per composition and captured by the action lambda for the button
    // group.
    val context: Context = impl.consume(LocalContext) as Context;
    val modifier_ImageTitleButtonScreen = Modifier.Companion.fillMaxSize(1f);
    impl.runComposable {
        ImageTitleButtonScreen(
            image = PermissionKeys.cameraPermission as @Composable () -> Unit,
            modifier = modifier_ImageTitleButtonScreen,
            title = { SurfaceTitleContent3(surface)(currentComposer, 0) },
            action = { ButtonGroupContent(surface = surface, viewModel = viewModel, context = context)() }
        )
    }
    // Lets the screen be recomposed with the same arguments
    val scope = impl.endRestartGroup()
    // endRestartGroup can return null. A recompose lambda holding the same view model, surface and
    // changed value is only registered when a scope exists.
    if (scope != null) {
        scope.updateScope(ConnectionScreenRecomposer(viewModel, surface, changed))
    }
}
