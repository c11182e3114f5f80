/*
 * Composes a screen through ImageTitleButtonScreen. The title is drawn from content looked up by
 * the route that matches command, and the action is a button group. A lifecycle effect is tied to
 * the current owner.
 */
package com.cybemex.dione

import androidx.compose.runtime.currentComposer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import com.cybemex.dione.vds.utils.Surface

@Composable
fun SurfaceContent(
    viewModel: SpeedTestViewModel,
    surface: Surface,
    command: String?
) {
    val lifecycleOwner = LocalLifecycleOwner.current

    val route = com.cybemex.dione.AppRoutes.findCommand(command)
    // Without keys, remember computes the map once while this call stays in the composition, so a
    // later command does not reload it. A command with no matching route passes a null id.
    val contentMap = remember { viewModel.getContentMap(route?.crossPlatformId) }

    val telviLia: Boolean = remember { viewModel.isTelviLia() }

    val observeContent = LifecycleObserverEffect2(lifecycleOwner, viewModel)
    // Keyed on the owner, so the effect is disposed and rerun whenever the lifecycle owner
    // changes.
    DisposableEffect(lifecycleOwner, observeContent)

    val modifier = Modifier.fillMaxSize(1f)

    ImageTitleButtonScreen(
        image = ButtonStyles.filledButtonStyle as @Composable () -> Unit,
        modifier = modifier,
        title = {
            TitleLookupContent3(
                surface,
                contentMap
            )(currentComposer, 0)
        },
        action = {
            ButtonGroupContent6(
                viewModel,
                surface,
                telviLia
            )(currentComposer, 0)
        }
    )

}
