/*
 * Composable dialog screen that reads two view model flags once, builds a content map for the
 * command named by the key, and lays out an image, a title bar and a button group. The remembered
 * useWifi flag steers the resume-session effect and also makes the buttons dismissible, while the
 * BLE flow flag enables them.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import com.cybemex.dione.vds.utils.Surface

object BleDialogScreen {
    @Composable
    fun BleDialogContent(
        viewModel: SpeedTestViewModel,
        bleViewModel: BleViewModel,
        surface: Surface,
        key: String?
    ) {
        val flowEnabled =
            remember { bleViewModel.isBleFlowEnabled() }
        val useWifi =
            remember { viewModel.isTelviLia() }
        // findCommand runs on every recomposition, but the remembered map below keeps only the id
        // from the first run.
        val command = findCommand(key)
        val contentMap =
            remember {
                getContentMap(
                    viewModel,
                    id = command?.crossPlatformId
                )
            }
        val owner = LocalLifecycleOwner.current
        // The effect is disposed and started again whenever the lifecycle owner changes.
        DisposableEffect(owner, ResumeSessionEffect(owner, useWifi, viewModel))
        ImageTitleButtonScreen(
            image = ContentMapSheet(contentMap) as @Composable () -> Unit,
            modifier = Modifier.fillMaxSize(fraction = 1f),
            title = { TitleBarContent(surface = surface).Content() },
            action = {
                ButtonGroupContent3(
                    surface = surface,
                    enabled = flowEnabled,
                    actions = viewModel,
                    dismissible = useWifi
                )()
            }
        )
    }
}
