package com.cybemex.dione

import androidx.compose.runtime.MutableIntState
import com.cybemex.dione.compass.data.model.AntennaDto
import com.cybemex.dione.compass.data.model.TowerNode
import kotlinx.coroutines.CoroutineScope

/**
 * Stores the selected antenna's position and title, then moves on to the node indicator.
 */
fun LoadTowerNodeSuspend(
    viewModel: CompassFlowViewModel,
    antennas: List<AntennaDto>,
    params: MutableIntState
): suspend CoroutineScope.() -> Unit = {
    viewModel.towerNode = TowerNode(
        antennas[params.intValue].latitude ?: 0.0,
        antennas[params.intValue].longitude ?: 0.0
    )
    viewModel.selectedOption.value = antennas[params.intValue].title ?: ""
    viewModel.navigate(CompassRoutes.nodeIndicatorRoute, NoOpScopeLambda)
}
