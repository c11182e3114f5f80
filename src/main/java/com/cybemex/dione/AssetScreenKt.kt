/*
 * Composable that fills a three-slot scaffold for an asset screen: a title built from a content
 * map, a body showing one asset image, and a continue button bound to the BleViewModel.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.utils.Surface

@Composable
fun showAssetScreen(viewModel: BleViewModel, surface: Surface, screenId: String?) {

    // Cached with remember and no keys, so recompositions keep the first lookup even if screenId
    // later changes; a null command passes a null id on.
    val currentScreen = remember { NavCommandRegistry.findCommand(screenId) }
    val screens = remember { BaseViewModel.getContentMap(
        viewModel,
        currentScreen?.crossPlatformId
    ) }
    // Uses a fixed default asset address when the map has no asset1 entry.
    val asset1 = screens["asset1"] ?: "https://assets.example/is/content/device_blinking_white_light_square"

    ScaffoldLayout.Content(
        topBarContainerModifier = Modifier.fillMaxSize(1f),
        topContent = SetupTitleContent(surface, screens) as @Composable () -> Unit,
        bodyContent = { StatusTextContent(asset1)() },
        bottomContent = ContinueButtonContent3(viewModel) as @Composable () -> Unit
    )
}
