/*
 * Records acceptance of the EULA: it sends the terms request, stores the eula_accepted flag, then
 * notifies eulaAccepted observers.
 */
package app.bootup

class EulaAcceptedAction(private val viewModel: SessionController) {
    suspend operator fun invoke() {
        viewModel.logger.error("EULA accepted")
        viewModel.sessionManager.sendTosRequest(true)
        viewModel.keyValueStore.putBoolean("eula_accepted", true)
        viewModel.eulaAccepted.setValue(true)
    }
}
