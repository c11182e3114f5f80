/*
 * Composes the full-size video screen from a video image, a warning banner title and a button
 * action. The TelviLia flag and the content map are read from the view model once and kept in
 * remembered slots for later recompositions. ScreenRetry is attached to the restart scope so the
 * screen can recompose with the same arguments.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.cybemex.dione

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import com.google.android.gms.internal.mlkit_common.w_2
import com.cybemex.dione.vds.utils.Surface
import androidx.compose.foundation.layout.fillMaxSize

/** Renders video screen */
fun renderVideoScreen(
    viewModel: SpeedTestViewModel,
    surface: Surface,
    currentDestination: String?,
    composer: Composer,
    changed: Int
) {
    val composerImpl = composer as ComposerImpl
    var rememberedTelviLia = android.support.v4.media.session.a_2.h(composerImpl, -91678066, -1776658117)
    val empty = Composer.Empty
    // Composer.Empty means the slot was never filled, so only the first composition queries the
    // view model.
    if (rememberedTelviLia === empty) {
        rememberedTelviLia = viewModel.isTelviLia()
        composerImpl.updateRememberedValue(rememberedTelviLia)
    }
    val isTelviLia = rememberedTelviLia as Boolean
    composerImpl.endReplaceableGroup()
    val destination = NavCommandRegistry.findCommand(currentDestination)
    composerImpl.startReplaceableGroup(-1776657999)
    var rememberedContentMap = composerImpl.rememberedValue()
    if (rememberedContentMap === empty) {
        // The map is keyed by the matched command's crossPlatformId, or by null if no command
        // matches. A later destination change does not reload the map.
        rememberedContentMap = viewModel.getContentMap(destination?.crossPlatformId)
        composerImpl.updateRememberedValue(rememberedContentMap)
    }
    val contentMap = rememberedContentMap as Map<*, *>
    composerImpl.endReplaceableGroup()
    // A missing or null video entry uses the fixed URL.
    val videoUrl = contentMap["video"] as String?
        ?: "https://media.example/content/device_plugin_window_square"
    val modifier = Modifier.fillMaxSize(1.0f)
    composerImpl.runComposable {
        ImageTitleButtonScreen(
            image = { VideoUrlContent(videoUrl)() },
            modifier = modifier,
            title = { WarningBannerContent(surface, isTelviLia) },
            action = { ButtonContent(viewModel, isTelviLia)() }
        )
    }
    composerImpl.endRestartGroup()?.updateScope(
        ScreenRetry(viewModel, surface, currentDestination, changed)
    )
}
