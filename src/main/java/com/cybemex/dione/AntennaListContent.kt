/*
 * Draws the antenna screen from the permission state, the location state and the antenna list, and
 * reads all three again on each recomposition, so any change can switch between the waiting view
 * and the map view. It implements the composable function type (Composer, Int), so it can be
 * passed as a content slot, and invoke runs Content with the composer it is given. The selected
 * index lives in one remembered int state. That state is shared by the list setter, the action
 * handler and the single-tower loader.
 */
package com.cybemex.dione

import android.content.Context
import android.location.Location
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.cybemex.dione.compass.data.model.AntennaDto
import com.cybemex.dione.vds.core.VDSButton
import com.cybemex.dione.vds.core.VDSLoader
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.utils.Surface

/**
 * Shows a loader, or the permission dialog and a settings button once the location permission is
 * refused, until the permission and the location both succeed and antennas are found. After that it
 * either loads the only tower or renders the map with a selectable list.
 */
class AntennaListContent(
    private val antennas: androidx.compose.runtime.snapshots.SnapshotStateList<AntennaDto>,
    private val viewModel: AntennaViewModel,
    private val surface: Surface,
    private val permissionState: androidx.compose.runtime.State<ScreenState>,
    private val locationState: androidx.compose.runtime.State<ScreenState>,
    private val context: Context,
    private val popupPageId: String,
    private val mapState: androidx.compose.runtime.State<com.google.maps.android.compose.MapProperties>
) : (Composer, Int) -> Unit {
    companion object {
        /**
         * Used both as the lowest valid result of indexOfFirst and as the fallback when that
         * search returns -1, so an unmatched selectedOption starts the selection at the first
         * antenna.
         */
        const val ZERO_INDEX = 0
    }

    /** The surface content slot runs this with its composer. */
    override fun invoke(composer: Composer, changed: Int) = composer.runComposable { Content() }

    @Composable
    fun Content() {
        // If data is ready and location is available, proceed with content logic
        val shouldShowMapContent =
            permissionState.value is SuccessResult &&
                    locationState.value is SuccessResult &&
                    antennas.isNotEmpty()

        // Any load that has not succeeded yet, or an empty list, lands here. On error the loader
        // is hidden, and a settings button is shown.
        if (!shouldShowMapContent) {
            // Centres its children on both axes, in this order: the error detail, then the loader,
            // then the settings block.
            Column(modifier = Modifier.fillMaxSize(), verticalArrangement = androidx.compose.foundation.layout.Arrangement.Center,
                horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally) {
                // The visible flag here and the loader's flag below are exact opposites, so at any
                // moment only one of the two is shown.
                AnimatedVisibility(
                    visible = permissionState.value is ErrorState,
                    enter = fadeIn(),
                    exit = fadeOut()
                ) {
                    // The detail content is built with the view model, the context and
                    // popupPageId, then called directly with this AnimatedVisibility scope and the
                    // current composer.
                    AnimatedDetailContent(viewModel, context, popupPageId)(this, currentComposer, 0)
                }

                // Only a permission ErrorState hides the loader. A location error, or an empty
                // list after permission succeeded, keeps it spinning.
                VDSLoader(
                    visible = permissionState.value !is ErrorState,
                    modifier = androidx.compose.foundation.layout.t1_2.p(
                        Modifier.fillMaxSize(1f),
                        androidx.compose.ui.Alignment.Center,
                        2
                    ).size(40.dp),
                    surface = surface
                )
                // Uses the same test as the AnimatedVisibility above, but the button and its
                // spacers appear without a fade.
                if (permissionState.value is ErrorState)
                {
                    Spacer(modifier = androidx.compose.foundation.layout.d0_2.a(Modifier))
                    VDSButton(
                        onClick = OpenAppSettingsLambda(context),
                        modifier = Modifier
                            .fillMaxWidth(1f)
                            .padding(horizontal = VDSTheme.space.x4),
                        surface = surface,
                        label = "Go to settings"
                    )
                    Spacer(modifier = Modifier.height(VDSTheme.space.x8))
                }
            }
        } else {
            // This branch only runs when locationState is a SuccessResult, so the outer cast holds
            // here. A response that is not a Location throws ClassCastException.
            val locationDto = (locationState.value as SuccessResult).response as Location

            // Worked out again only when locationDto changes by equals, and it is then passed to
            // the map as currentLocation.
            val key = remember(locationDto) {
                (locationState.value as SuccessResult).response as Location
            }

            // The list is already non-empty here, because shouldShowMapContent required it.
            val enableButtons =
                antennas.isNotEmpty()

            if (enableButtons) {
                // The remember has no keys, so the start index is computed only once while this
                // branch stays in composition. For titles A, B, C with selectedOption "B" it
                // starts at 1; with "Z", indexOfFirst gives -1, and the start index becomes 0.
                val selectedIndexState = remember {
                    val currentIndex =
                        antennas.indexOfFirst { it.title == viewModel.selectedOption.value }.takeIf { it >= ZERO_INDEX }
                            ?: ZERO_INDEX
                    mutableIntStateOf(currentIndex)
                }

                // With exactly one antenna, no map is drawn. A LaunchedEffect keyed on the list
                // and a LoadTowerNodeSuspend instance runs the load with the shared index state.
                if (antennas.size == 1) {
                    LaunchedEffect(antennas, LoadTowerNodeSuspend(viewModel, antennas, selectedIndexState))
                } else {
                    val modifier = Modifier.fillMaxSize(1f)
                    // The value passed as towerNodes is the MapProperties held by mapState.
                    val towerNodes = mapState.value
                    val selectedIndex = selectedIndexState.intValue
                    // isActionAvailable is given the current value of isLoadingState as it stands.
                    // Reading these State values here makes the map redraw when they change.
                    val isActionAvailable = viewModel.isLoadingState.value

                    // isListFullHeight is true only when the index is in range and that antenna's
                    // title equals selectedOption. For example, index 2 of 3 with matching titles
                    // gives true, while index 3 fails the range check before any lookup.
                    LocationScreen.renderSurfaceMap(
                        modifier = modifier,
                        surface = surface,
                        towerNodes = towerNodes,
                        antennas = antennas,
                        selectedIndex = selectedIndex,
                        onItemSelected = remember {
                            // Remembered so the same setter is passed on every recomposition. It
                            // writes into selectedIndexState, which drives selectedIndex on the
                            // next pass.
                            IntStateSetterLambda(
                                selectedIndexState
                            )
                        },
                        currentLocation = key,
                        onActionClick = AntennaSelectionHandler(antennas, viewModel, selectedIndexState),
                        isActionAvailable = isActionAvailable,
                        isListFullHeight = selectedIndex >= 0 && selectedIndex < antennas.size && antennas[selectedIndexState.intValue].title == viewModel.selectedOption.value
                    )
                }
            }
        }
    }
}
