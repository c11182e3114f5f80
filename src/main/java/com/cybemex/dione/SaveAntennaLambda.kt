package com.cybemex.dione

import com.cybemex.dione.compass.data.model.AntennaDto

// Saves the selected antenna with the tower position, then continues to the flow's route, as ViewModelCallbackAction does
class SaveAntennaLambda(
    private val viewModel: CompassFlowViewModel
) : () -> Unit {
    override fun invoke() {
        val dto = AntennaDto(
            title = viewModel.selectedOption.value,
            latitude = viewModel.towerNode.latitude,
            longitude = viewModel.towerNode.longitude
        )
        viewModel.session.saveData("antenna", dto)
        viewModel.navigate(viewModel.resolveFlowRoute(), AntennaDataAction)
    }
}
