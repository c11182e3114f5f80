/*
 * Loads the device-details template through the view model's repository and publishes a copy of it
 * as the router list. The single suspend method writes mutableRouterList and then clears the
 * loading state on success, and hands any failure to handleError.
 */
package app.connecteddevices

import com.pelvatix.homeapp.common.utils.ConsumableEvent
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.EQTemplate
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.EQTemplateAction

/**
 * Pull the device-details template (list of actions) through the repository.
 *
 * When [pausedValue] is not empty, the leading `pauseinternet` actions are
 * dropped from the template.
 */
class DeviceDetailsTemplateLoader(
    private val viewModel: ConnectedDevicesViewModel,
    private val resetCache: Boolean,
    private val isHnp: Boolean,
    private val pausedValue: String
) {
    suspend fun load() {
        viewModel.repository.getDeviceDetailsTemplate(resetCache, isHnp)
            .let { result ->
                result.onSuccess { eqTemplate ->
                    viewModel.logger.error("getDeviceDetailsTemplate onSuccess $eqTemplate")
                    val templateActions = mutableListOf<EQTemplateAction>()
                    // Only the leading run of "pauseinternet" actions is dropped. Once the first
                    // other action is kept, found stays true and every later action is kept too,
                    // including later "pauseinternet" ones. Example: [pauseinternet,
                    // pauseinternet, X, pauseinternet] becomes [X, pauseinternet].
                    if (pausedValue.isNotEmpty()) {
                        val list = mutableListOf<EQTemplateAction>()
                        var found = false
                        for (templateAction in eqTemplate.b) {
                            if (found) {
                                list.add(templateAction)
                            } else {
                                if (templateAction.b != "pauseinternet") {
                                    list.add(templateAction)
                                    found = true
                                }
                            }
                        }
                        templateActions.addAll(list)
                    } else {
                        templateActions.addAll(eqTemplate.b)
                    }
                    // The new template keeps a and c from the fetched one and carries the adjusted
                    // action list.
                    EQTemplate(eqTemplate.a, templateActions, eqTemplate.c)
                        .also { viewModel.mutableRouterList.value = it }

                    // Loading is cleared only on success. On failure, handleError is the only
                    // reaction here.
                    viewModel.mutableLoadingState.value = ConsumableEvent(false)
                }.onFailure {
                    viewModel.handleError(it)
                }
            }
    }
}
