package services

import app.dashboard.state.Response
import app.equipment.speedtest.RouterApiClient
import app.equipment.speedtest.RouterApiImpl
import app.repository.ApiProvider
import com.google.android.gms.internal.mlkit_vision_barcode.k9_2
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.AutomaticSettingsResponseData
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.FormattedBackUpFileInfo
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.ManualSettingsResBody
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.RestoreSettingsResponseData
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.SettingsResponseData
import com.pelvatix.vz_crsp_sdk_lib.model.LedStatus
import com.pelvatix.vz_crsp_sdk_lib.model.LedUpdateStatus
import com.pelvatix.vz_crsp_sdk_lib.model.ResetRouterResponse
import com.pelvatix.vz_crsp_sdk_lib.model.ResetType
import com.pelvatix.vz_crsp_sdk_lib.model.RestartRouterResponse
import com.pelvatix.vz_crsp_sdk_lib.model.RouterDetails
import com.pelvatix.vz_crsp_sdk_lib.model.SteerRoamResponse
import com.pelvatix.vz_crsp_sdk_lib.model.WPSResponseBody
import com.pelvatix.vz_crsp_sdk_lib.model.WPSUpdateRequest
import com.pelvatix.vz_crsp_sdk_lib.utils.NetworkMode
import datasource.RouterApi

/**
 * The router's calls (details, WPS, LED, restart and reset, settings backups, band-steering
 * history), through the router in home and through the cloud service out of home. Each call gives
 * its value, or the failure it ended in, as a [Response].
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

    /** The router's details; [useCache] lets a cached answer be used. */
    suspend fun getRouterDetails(useCache: Boolean): Response<RouterDetails> {
        val api = resolveApi(this)
        return k9_2.v(runCatching { api.getRouterDetails(useCache) })
    }

    /** The router's WPS state, read fresh unless [useCache]. */
    suspend fun getWps(useCache: Boolean = false): Response<WPSResponseBody> {
        val api = resolveApi(this)
        return k9_2.v(runCatching { api.getWps(useCache) })
    }

    /** Turns WPS on or off, or starts pairing, as [request] says. */
    suspend fun updateWps(request: WPSUpdateRequest?): Response<WPSResponseBody> {
        val api = resolveApi(this)
        return k9_2.v(runCatching { api.updateWps(request) })
    }

    suspend fun getLedStatus(): Response<LedStatus> {
        val api = resolveApi(this)
        return k9_2.v(runCatching { api.getLedStatus() })
    }

    /** Sets the LED's [dimmingPattern] for [timeout]. */
    suspend fun updateLedStatus(dimmingPattern: String?, timeout: Long): Response<LedUpdateStatus> {
        val api = resolveApi(this)
        return k9_2.v(runCatching { api.updateLedStatus(dimmingPattern, timeout) })
    }

    suspend fun rebootRouter(): Response<RestartRouterResponse> {
        val api = resolveApi(this)
        return k9_2.v(runCatching { api.rebootRouter() })
    }

    /** Saves the router's settings now. */
    suspend fun saveRouterSettings(manualSave: Boolean): Response<ManualSettingsResBody> {
        val api = resolveApi(this)
        return k9_2.v(runCatching { api.saveRouterSettings(manualSave) })
    }

    /** Turns the automatic settings backup on or off. */
    suspend fun updateAutobackup(enable: Boolean): Response<AutomaticSettingsResponseData> {
        val api = resolveApi(this)
        return k9_2.v(runCatching { api.updateAutobackup(enable) })
    }

    /** Restores the router's settings from [backup]. */
    suspend fun restoreRouterSettings(backup: FormattedBackUpFileInfo): Response<RestoreSettingsResponseData> {
        val api = resolveApi(this)
        return k9_2.v(runCatching { api.restoreRouterSettings(backup) })
    }

    /** The band-steering history between [startTime] and [endTime]. */
    suspend fun getSteerRoamData(startTime: Long, endTime: Long): Response<SteerRoamResponse> {
        val api = resolveApi(this)
        return k9_2.v(runCatching { api.getSteerRoamData(startTime, endTime) })
    }

    companion object {
        private val shared by lazy { RouterService() }

        @JvmStatic
        fun getInstance(): RouterService = shared
    }
}
