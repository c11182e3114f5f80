/*
 * Starts the CRSP SDK from the current boot-up. It builds session data from the boot-up and its
 * selected device, then initializes CrspManager with a new RouterStateHolder, the controller's
 * topicsFetcher and a hydra-device flag.
 */
package app.bootup

import app.config2.CrspManager
import app.crsp.RouterStateHolder
import app.crsp.SessionDataBuilder
import app.home.HomeViewModel

class CrspInitAction(
    private val viewModel: SessionController,
    private val listener: HomeViewModel
) {
    suspend operator fun invoke() {
        // With no boot-up stored, nothing is initialized and the listener is never called.
        viewModel.sessionManager.getBootUp()?.let { bootUp ->
            val device = bootUp.selectedDevice
            // A missing selected device counts as not hydra.
            val isHydraDevicesFromDpWs = device?.isHydraDevice() == true
            val crspSessionData = SessionDataBuilder.build(bootUp, device)
            val routerStateHolder = RouterStateHolder()
            CrspManager.initialize(
                crspSessionData,
                routerStateHolder,
                viewModel.topicsFetcher,
                isHydraDevicesFromDpWs,
                { crspTokenData ->
                    if (!crspTokenData.tokens.isNullOrEmpty()) {
                        listener.onCodeFetchSuccess(bootUp, crspTokenData)
                    }
                })
        }
    }
}
