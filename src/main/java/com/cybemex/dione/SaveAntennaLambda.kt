package com.cybemex.dione

import com.cybemex.dione.compass.data.model.AntennaDto

// Saves the selected antenna with the tower position, then hands the antenna action to the view model
internal class SaveAntennaLambda(
    private val viewModel: CompassFlowViewModel
) : () -> Unit {
    override fun invoke() {
        val dto = AntennaDto(
            antenna = viewModel.selectedOption.value,
            towerLat = viewModel.towerNode.latitude,
            towerLng = viewModel.towerNode.longitude
        )
        viewModel.storage.saveData("antenna", dto)
        viewModel.handleAction(viewModel.currentState(), AntennaDataAction
        )
    }
}
