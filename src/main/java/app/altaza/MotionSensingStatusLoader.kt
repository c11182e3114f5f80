package app.altaza

import api.EngineServices

class MotionSensingStatusLoader(private val viewModel: AltaZaDashboardViewModel) {
    suspend fun run() {
        val result = EngineServices.getEngine().getMotionSensingStatus()
        if (result.isSuccess()) {
            val response = result.getData()
            viewModel.logger17.log("** getMotionSensingStatus onSuccess")
            viewModel.alertState.emit(response)
        }
        // Checked apart from success, so a result with both data and an error emits and reports.
        val error = result.getError()
        if (error != null) {
            viewModel.handleError(error)
        }
    }
}
