package app.altaza

import api.EngineServices

class NotificationStatusLoader(private val viewModel: AltaZaDashboardViewModel) {
    suspend fun run() {
        val result = EngineServices.getEngine().fetchNotificationStatus()
        if (result.isSuccess()) {
            val info = result.getData()
            viewModel.logger17.log("** getNotificationStatus onSuccess")
            viewModel.notificationStatusState.emit(info)
        }
        // Checked apart from success, so a result with both data and an error emits and reports.
        val error = result.getError()
        if (error != null) {
            viewModel.handleError(error)
        }
    }
}
