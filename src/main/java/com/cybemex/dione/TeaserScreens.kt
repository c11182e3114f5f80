/*
 * Renders the compass teaser header screen. It resolves a navigation command from screenName,
 * loads the matching content map once and runs TeaserEffect for it. It then builds the header with
 * a fixed title, subtitle and image spec, wiring the title buttons and the dismiss action.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.utils.Surface

@Composable
fun TeaserScreen(
    viewModel: CompassFlowViewModel,
    surface: Surface,
    screenName: String?
) {
    // When findCommand returns null, the content map below is requested with a null id.
    val screen = NavCommandRegistry.findCommand(screenName)
    // This remember has no keys, so the map is computed only on first composition; a later
    // screenName change does not reload it.
    val contentMap = remember {
        BaseViewModel.getContentMap(
            viewModel = viewModel,
            id = screen?.crossPlatformId
        )
    }
    val searchQuery = viewModel.searchQueryState.value
    // Recomputed only when searchQuery changes; reading the state on the line above subscribes
    // this composable to it.
    val pageTitle = remember(searchQuery) { viewModel.searchQueryState.value }

    // Keyed on the map instance. Because the map is remembered, TeaserEffect runs once each time
    // the screen enters composition.
    LaunchedEffect(contentMap) {
        TeaserEffect(viewModel, contentMap)
    }

    val contentState: ContentState<Boolean> = ContentState(true)

    val layoutModifier: Modifier = Modifier.fillMaxSize(1f)

    // The nav button argument is cast to NavDestinationRoute, so any other type throws
    // ClassCastException.
    TeaserLayout.HeaderScreen(
        buttons = { TeaserTitleContent(viewModel, pageTitle) },
        onNavButtonClick = { TeaserDismissAction(viewModel)(it as NavDestinationRoute) },
        surface = surface,
        uiState = contentState,
        backgroundImageUrl = "https://images.example/is/image/compass_teaser?scl=1",
        refresh = TeaserImageSpec,
        modifier = layoutModifier,
        content = null,
        title = "Let’s find a good spot to test for a 5G signal.",
        subtitle = "All you need is your mobile device for now. We’ll let you know when to move the Gateway. "
    )
}
