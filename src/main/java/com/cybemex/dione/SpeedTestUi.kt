/*
 * Builds the speed test results screen. SpeedTestScreen collects the view model's session state
 * and poll result, turns the poll into three labelled rows, hooks a lifecycle observer and hands
 * everything to SpeedTestResultsContent. That composable draws SurfaceContent2 on a VDSSurface and
 * runs a ScrollStateTracker that shares one visibility holder and one list state with it.
 * SpeedTestActionButtons lays out two grouped buttons and a rerun link.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import com.google.crypto.tink.shaded.protobuf.x0_2
import com.cybemex.dione.newInstall.data.model.PollSpeedTestDto
import com.cybemex.dione.vds.R
import com.cybemex.dione.vds.core.VDSButtonGroup
import com.cybemex.dione.vds.core.VDSSurface
import com.cybemex.dione.vds.core.VDSTextLink
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.utils.Surface

object SpeedTestUi {

    @Composable
    fun SpeedTestResultsContent(
        uiState: ScreenState,
        resultsData: List<SpeedTestResultsData>,
        onInfoLinkClick: NavigateDestination,
        onPrimaryButtonClick: (NavDestinationRoute) -> Unit,
        onSecondaryButtonClick: NavigateLambda,
        onTextLinkClick: NavigateToPairing,
        surface: Surface,
        modifier: Modifier
    ) {
        // A holder starting at true is created on the first pass and reused afterwards.
        val isImageFullyVisible = remember { mutableStateOf(true) }

        // Kept across recompositions and given to both SurfaceContent2 and the tracker, so the
        // tracker reads the same scroll position the list shows.
        val scrollState: LazyListState = rememberLazyListState()

        // The background comes from surface.surfaceColor. The content builds a SurfaceContent2
        // from all inputs and invokes it with the current composer and flags 0.
        VDSSurface(
            surface = surface,
            containerColor = surface.surfaceColor,
            content = {
                SurfaceContent2(
                    modifier,
                    scrollState,
                    onPrimaryButtonClick,
                    onSecondaryButtonClick,
                    onTextLinkClick,
                    surface,
                    resultsData,
                    onInfoLinkClick,
                    isImageFullyVisible
                )(currentComposer, 0)
            }
        )

        // The value is read here so that the effect below runs again with the current visibility.
        val isVisible = isImageFullyVisible.value
        // Recreated whenever the scroll state changes. The tracker gets the same holder that
        // SurfaceContent2 received, so both share one visibility value.
        val scrollListener = remember(scrollState) { ScrollStateTracker(scrollState, isImageFullyVisible) }
        // A change of either key cancels the running track() coroutine and starts a new one, and
        // leaving the composition cancels it too.
        LaunchedEffect(isVisible, scrollListener) { scrollListener.track() }
    }

    // Shows the speed test results built from the latest polled download, upload and latency values.
    @Composable
    fun SpeedTestScreen(viewModel: SpeedTestViewModel, surface: Surface) {
        // A new lifecycle owner restarts the DisposableEffect below.
        val lifecycleOwner = LocalLifecycleOwner.current
        val uiState = viewModel.sessionState.collectAsState()
        // Both states recompose this screen on every emission, so the rows below are rebuilt from
        // the newest poll.
        val pollState = viewModel.pollResult.collectAsState()
        // Whole-number part of each value with its unit; only the unit while nothing was polled
        val d = (pollState.value as PollSpeedTestDto?)?.downloadSpeedMbps
            ?.let { x0_2.e(it.substringBefore(".", it), " Mbps") } ?: " Mbps"
        // substringBefore keeps what precedes the first dot, so 87.65 becomes 87, and 40 stays 40
        // because a missing dot returns the whole string. A null poll or null field falls back to
        // the bare unit.
        val u = (pollState.value as PollSpeedTestDto?)?.uploadSpeedMbps
            ?.let { x0_2.e(it.substringBefore(".", it), " Mbps") } ?: " Mbps"
        // Latency is trimmed the same way with an ms unit, so 12.9 is cut to 12.
        val l = (pollState.value as PollSpeedTestDto?)?.latencyMs
            ?.let { x0_2.e(it.substringBefore(".", it), " ms") } ?: " ms"
        // Row order is fixed: download, upload, then latency.
        val results = listOf(
            SpeedTestResultsData(R.drawable.speedtest_download, "Download speed", d),
            SpeedTestResultsData(R.drawable.speedtest_upload, "Upload speed", u),
            SpeedTestResultsData(R.drawable.speedtest_latency, "Latency time", l)
        )
        // Keyed on lifecycleOwner. The observer receives the owner, the view model and the
        // session state.
        DisposableEffect(lifecycleOwner, LifecycleObserverEffect(lifecycleOwner, viewModel, uiState))
        // The four callbacks are new objects on each recomposition, each holding the view model.
        // The modifier fills the screen with x4 horizontal padding.
        SpeedTestResultsContent(
            uiState.value,
            results,
            NavigateDestination(viewModel),
            NavigateToDestination2(viewModel),
            NavigateLambda(viewModel),
            NavigateToPairing(viewModel),
            surface,
            Modifier.fillMaxSize(1.0f).padding(horizontal = VDSTheme.space.x4)
        )
    }

    @Composable
    fun SpeedTestActionButtons(
        onPrimaryButtonClick: (NavDestinationRoute) -> Unit,
        onSecondaryButtonClick: NavigateLambda,
        onTextLinkClick: NavigateToPairing,
        surface: Surface
    ) {
        // Fills the width, centres each child and puts an x4 gap between children.
        Column(
            modifier = Modifier.fillMaxWidth(1.0f),
            verticalArrangement = Arrangement.spacedBy(VDSTheme.space.x4),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The lambda inside FinishSetupHandler passes its route straight to
            // onPrimaryButtonClick. Both button lambdas are cast to the RowScope content type that
            // VDSButtonGroup takes.
            VDSButtonGroup(
                primaryButton = FinishSetupButtonContent(FinishSetupHandler { onPrimaryButtonClick(it) }, surface) as @Composable RowScope.() -> Unit,
                secondaryButton = TrySpotButtonGroupLambda(onSecondaryButtonClick, surface) as @Composable RowScope.() -> Unit
            )
            // A new VoidCallbackAdapter replaces the stored one only when the text link changes.
            val textLinkClick = remember(onTextLinkClick) { VoidCallbackAdapter(onTextLinkClick) }
            VDSTextLink(
                onClick = textLinkClick,
                label = "Run speed test again"
            )
            // Because of spacedBy, the link gets an x4 gap plus this x4 spacer below it, twice x4
            // in all.
            Spacer(Modifier.height(VDSTheme.space.x4))
        }
    }
}
