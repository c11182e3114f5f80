/*
 * Fetches the current router settings and posts them, possibly null, to factoryResetLiveData, and
 * hands any failure to the view model's handleError. The class is itself a suspend function taking
 * a CoroutineScope, so it can be passed where such a block is expected. invoke ignores the scope
 * and simply runs load.
 */
package app.equipment.router

import api.ConnectionChecker as EquipmentServiceProvider
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.SettingsResponseData

internal class RouterSettingsLoader(private val viewModel: SaveRouterSettingsViewModel) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    /** The form launched from a screen; [continuation] is not used. */
    constructor(viewModel: SaveRouterSettingsViewModel, continuation: Any?) : this(viewModel)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = load()

    suspend fun load() {
        // Execute the main service call
        val result = EquipmentServiceProvider.service().getRouterSettings()
        if (result.isSuccess()) {
            val response: SettingsResponseData? = result.getOrThrow()
            viewModel.logger.error("TAG: getRouterSettings :on success")
            viewModel.factoryResetLiveData.postValue(response)
        }

        result.getFailure()?.let { e ->
            viewModel.logger.error("TAG: getRouterSettings : onFailure:code= ${e.code}; message=${e.message} ")
            viewModel.handleError(e)
        }
    }
}
