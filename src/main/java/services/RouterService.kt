package services

import app.dashboard.state.Response
import app.equipment.speedtest.RouterApiClient
import app.equipment.speedtest.RouterApiImpl
import app.repository.ApiProvider
import com.google.android.gms.internal.mlkit_vision_barcode.k9_2
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.SettingsResponseData
import com.pelvatix.vz_crsp_sdk_lib.model.ResetRouterResponse
import com.pelvatix.vz_crsp_sdk_lib.model.ResetType
import com.pelvatix.vz_crsp_sdk_lib.utils.NetworkMode
import datasource.RouterApi

/**
 * The router's settings backups and its resets, through the router in home and through the cloud
 * service out of home. Each call gives its value, or the failure it ended in, as a [Response].
 */
class RouterService private constructor() : ApiProvider<RouterApi>() {

    private val inHomeApi: RouterApi by lazy { RouterApiClient(0) }

    private val cloudApi: RouterApi by lazy { RouterApiImpl(1) }

    override fun getDataSource(networkMode: NetworkMode): RouterApi =
        if (networkMode == NetworkMode.IH) inHomeApi else cloudApi

    /** The saved settings of the router, with its list of backups. */
    suspend fun getRouterSettings(): Response<SettingsResponseData> {
        val api = resolveApi(this)
        return k9_2.v(runCatching { api.getSavedRouterSettings() })
    }

    /** Resets the router as [resetType] says. */
    suspend fun resetRouter(resetType: ResetType): Response<ResetRouterResponse> {
        val api = resolveApi(this)
        return k9_2.v(runCatching { api.resetRouter(resetType) })
    }

    companion object {
        private val shared by lazy { RouterService() }

        @JvmStatic
        fun getInstance(): RouterService = shared
    }
}
