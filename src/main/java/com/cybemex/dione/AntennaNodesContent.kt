/*
 * Lays out the antenna-selection screen inside a BoxWithConstraints: a circular map at the top,
 * then a title with a hint, a row of round antenna nodes, and a continue button. All inputs arrive
 * through the constructor, and renderAntennaLayout only reads them. Tapping a node reports its
 * index through onAntennaSelected. A changed selectedIndex then restarts each node's colour
 * animations and switches its surface.
 */
package com.cybemex.dione

import android.location.Location
import androidx.compose.animation.Animatable
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.google.maps.android.compose.MapProperties
import com.cybemex.dione.compass.data.model.AntennaDto
import com.cybemex.dione.LocationScreen.Companion.renderAntennaMap
import com.cybemex.dione.vds.core.VDSSurface
import com.cybemex.dione.vds.core.VDSTitleLookup
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.utils.Surface

/**
 * Each node's own index is compared with selectedIndex to decide whether that node is the selected
 * one. onContinue is called only with a value cast to NavDestinationRoute.
 */
class AntennaNodesContent(
    private val isShowingHeader: Boolean,
    private val surface: Surface,
    private val canContinue: Boolean,
    private val antennaState: MapProperties,
    private val antennas: List<AntennaDto>,
    private val selectedIndex: Int,
    private val onAntennaSelected: (Int) -> Unit,
    private val location: Location,
    private val nodeSize: Dp,
    private val borderColor: Color,
    private val onContinue: AntennaSelectionHandler
) {
    @Composable
    fun BoxWithConstraintsScope.renderAntennaLayout() {
        // matchParentSize makes the column fill the enclosing box, and the x4 horizontal padding
        // applies to every child.
        Column(
            modifier = Modifier.matchParentSize().padding(horizontal = VDSTheme.space.x4),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(Modifier.height(VDSTheme.space.x4))
            // maxWidth comes from the outer BoxWithConstraintsScope through the labelled this. For
            // example, a maxWidth of 400dp gives a 300dp square map, which is clipped to a circle.
            Box(Modifier, contentAlignment = Alignment.TopCenter) {
                // The map takes three quarters of the available width
                renderAntennaMap(
                    Modifier.size((this@renderAntennaLayout.maxWidth.value * 0.75).dp).clip(CircleShape),
                    antennaState,
                    antennas,
                    selectedIndex,
                    onAntennaSelected,
                    location,
                    nodeSize
                )
            }

            // The three weight(1f) spacers split the leftover height equally among the gaps
            // between the map, title, node row and button.
            Spacer(Modifier.weight(1f))
            // The subtitle is null while the header is showing; otherwise it is a cached
            // composable lambda cast to a composable function type.
            VDSTitleLookup(surface, Modifier.fillMaxWidth(1f), subtitle = (if (isShowingHeader) null else ComposableSlotCache.`getComposableLambdaSecond`() as @Composable () -> Unit)) {
                // The hint content is invoked directly with this scope, the current composer and
                // no changed flags, so isShowingHeader decides what it shows.
                AntennaHintLambda(isShowingHeader)(this, currentComposer, 0)
            }


            Spacer(Modifier.weight(1f))
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceAround,
            ) {
                // One node is drawn per antenna, in list order. An empty list leaves the row
                // empty.
                for ((index, antennaPoint) in antennas.withIndex()) {
                    // These remembers have no keys, so the Animatable state belongs to the node's
                    // position in the loop, not to a particular antenna. They start from the
                    // class-level surface colours, because the shadowing local surface is declared
                    // further down.
                    val surfaceColor = remember {
                        Animatable(surface.surfaceColor)
                    }
                    val onSurfaceColor = remember {
                        Animatable(surface.onSurfaceColor)
                    }
                    // Both effects are keyed on selectedIndex. A new selection cancels any running
                    // animation and starts again with this node's index for comparison.
                    LaunchedEffect(selectedIndex) {
                        AnimateColorEffect(selectedIndex, index, surfaceColor, borderColor.value)
                    }
                    LaunchedEffect(selectedIndex) {
                        ColorAnimationRunner(selectedIndex, index, onSurfaceColor, borderColor).run()
                    }
                    // From here on, this local shadows the class property: the selected node gets
                    // Dark and every other node gets Light.
                    val surface = if (selectedIndex == index) Surface.Dark else Surface.Light

                    // The container and content colours read the animatables' current values, so
                    // each animation frame recomposes the node.
                    VDSSurface(
                        onClick = remember(onAntennaSelected, index) {
                            IndexedClickAction(onAntennaSelected, index)
                        },
                        surface = surface,
                        modifier = Modifier.size(nodeSize)
                            .clip(CircleShape)
                            .border(1.dp, borderColor, CircleShape)
                            .semantics { contentDescription = "node ${antennaPoint.title}" },
                        containerColor = surfaceColor.value,
                        contentColor = onSurfaceColor.value,
                    ) {
                        NodeLabel(index, antennas)
                    }
                }
            }

            Spacer(Modifier.weight(1f))
            // The target is true when the header is hidden or continuing is not allowed. For
            // example, with isShowingHeader true and canContinue true it is false, and that
            // boolean reaches the button lambda as it. A continue value that is not a
            // NavDestinationRoute throws ClassCastException.
            Crossfade((!isShowingHeader || !canContinue), label = "continueBtnEnableDisable") {
                ContinueButtonLambda(
                    antennas,
                    selectedIndex,
                    { onContinue(it as NavDestinationRoute) }
                )(it, currentComposer, 0)
            }
            // The fixed x8 spacer keeps the button clear of the bottom edge, whatever the weighted
            // spacers take.
            Spacer(Modifier.height(VDSTheme.space.x8))
        }
    }
}
