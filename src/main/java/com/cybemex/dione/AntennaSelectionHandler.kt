/*
 * Applies the user's antenna choice by storing the chosen antenna's position and title on the view
 * model, then navigates onward. It navigates to the failure route instead when no antennas were
 * loaded.
 */
package com.cybemex.dione

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.cybemex.dione.compass.data.model.AntennaDto
import com.cybemex.dione.compass.data.model.TowerNode
import androidx.compose.runtime.MutableIntState as g1_2

class AntennaSelectionHandler(
    private val antennas: SnapshotStateList<AntennaDto>,
    private val viewModel: AntennaViewModel,
    private val indexState: g1_2,
) {
  operator fun invoke(destination: NavDestinationRoute) {
    // An empty list still advances the step counter before going to the failure route.
    if (antennas.isEmpty()) {
      viewModel.apply { stepState.value = stepState.value + 1 }
      viewModel.navigate(CompassRoutes.antennasFailedRoute, AntennaDataAction)
      return
    }
    // The index must lie within the list; with three antennas and index 1, the second antenna is
    // used.
    val selected = antennas[indexState.intValue]
    viewModel.apply {
      towerNode =
          TowerNode(
              latitude = selected.latitude ?: 0.0,
              longitude = selected.longitude ?: 0.0,
          )
    }
    viewModel.selectedOption.value = selected.title.orEmpty()
    val dataAction = AntennaDataAction
    // While loading is flagged, the loading route replaces the requested destination.
    viewModel.navigate(
        navigationCommand = if (viewModel.isLoadingState.value) AppRoutes.loadingRoute else destination,
        builder = dataAction,
    )
  }
}
