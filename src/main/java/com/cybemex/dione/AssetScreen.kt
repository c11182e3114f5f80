/*
 * Composable screen that finds the command for the key, builds a content map from the BLE view
 * model and that command's cross-platform id, and shows the map's asset1 entry, or a fixed URL
 * when it is missing, as the image, the map as title text, and a button group acting on the view
 * model.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.utils.Surface
import androidx.compose.runtime.currentComposer

object AssetScreen {
    @Composable
    fun AssetContent(viewModel: BleViewModel, surface: Surface, key: String?) {
        // Both remember calls have no keys, so a later change of key keeps the first command and
        // its map.
        val command = remember { findCommand(key) }
        val contentMap =
            remember {
                getContentMap(
                    viewModel,
                    id = command?.crossPlatformId
                )
            }
        val asset = contentMap["asset1"]
            ?: "https://cdn.example/is/content/media/Titan3-4_SS_device_blinking_white_light_square"
        ImageTitleButtonScreen(
            image = { TextContentLambda2(asset)(currentComposer, 0) },
            modifier = Modifier.fillMaxSize(fraction = 1f),
            title = { TitleLookupWithMap(surface = surface, texts = contentMap)() },
            action = {
                ButtonGroupContent2(
                    surface = surface,
                    actions = viewModel
                )()
            }
        )
    }
}
