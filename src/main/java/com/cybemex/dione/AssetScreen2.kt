/*
 * Builds a setup screen for one command: it looks up the command's route, asks BaseViewModel for
 * that route's content map, and fills ImageTitleButtonScreen's image, title and action slots from
 * the map and the view model.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.utils.Surface

object AssetScreen2 {
    @Composable
    fun AssetContent(
        viewModel: SetupViewModel,
        surface: Surface,
        command: String
    ) {
        // With no keys, remember computes the route and map only on first composition, so a later
        // change to command is not picked up; a null route passes a null id to getContentMap.
        val route = remember { NavCommandRegistry.findCommand(command) }
        val map = remember {
            BaseViewModel.getContentMap(viewModel, route?.crossPlatformId)
        }
        val s1 = map["asset1"]
        // When the map has no "asset1" entry, this fixed URL is shown instead.
        val s2 = s1 ?: "https://cdn.example/is/content/assets/Titan3-4_SS_device_blinking_white_light_square"
        val text = TextContent2(s2)
        val modifier = Modifier.fillMaxSize(1.0f)
        val bottomContent = TitleBarLambda2(surface, map)
        val buttonGroup = ContinueButtonContent5(viewModel)
        ImageTitleButtonScreen(
            image = { text(androidx.compose.runtime.currentComposer, 0) },
            modifier = modifier,
            title = { bottomContent(androidx.compose.runtime.currentComposer, 0) },
            action = { buttonGroup(androidx.compose.runtime.currentComposer, 0) }
        )
    }
}
