package sn

import app.config2.CrspManager
import com.pelvatix.vz_crsp_sdk_lib.core.HASetupState
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.EnableDeviceResponse
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.HABootUpData
import com.pelvatix.vz_crsp_sdk_lib.model.HAServiceType
import app.dashboard.state.Response
import rn.ApiClientBase
import rn.HaApi
import logging3.Logger

class AltaZaApi(val logger: Logger) : ApiClientBase(), HaApi {

    /**
     * Fetches the Home Awareness boot-up data.
     */
    suspend fun bootUp(): Response<HABootUpData> {
        return invokeApi("ha-bootup") { getBootUp() }
    }

    suspend fun fetchSetupState(stateId: String): Response<Unit> {
        return invokeApi("ha-setup-state") {
            setupState(stateId)
        }
    }

    /**
     * Enables the given devices; while Home Awareness setup is not completed,
     * the boot-up data is refreshed as part of the same call.
     */
    suspend fun enableDevices(
        serviceType: HAServiceType,
        macAddressList: List<String>
    ): Response<EnableDeviceResponse> {
        val key = "ha-enable-devices"

        val response = invokeApi(key) {
            val enableResponse = enableDevices(serviceType, macAddressList)
            // A null session state also counts as not completed, so the boot-up refresh runs in
            // that case too.
            if (CrspManager.sessionState().value?.haSetUp != HASetupState.Completed) {
                val bootUpResponse = bootUp()
                if (bootUpResponse.isSuccess()) {
                    CrspManager.applyHaBootUpData(bootUpResponse.data)
                }
                // A boot-up failure is only logged and never changes the enable result.
                bootUpResponse.error?.let {
                    logger.error("Home Awareness Bootup API Failed! $it")
                }
            }
            // This enable response is returned whether the boot-up refresh was skipped, succeeded
            // or failed.
            enableResponse
        }

        return response
    }
}
