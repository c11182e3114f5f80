package datasource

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

/**
 * The router's own calls: its details, WPS, LED, restart and reset, settings backups and the
 * band-steering history. Each call gives the decoded data or throws.
 */
interface RouterApi {
    /** The router's details; [useCache] lets a cached answer be used. */
    suspend fun getRouterDetails(useCache: Boolean): RouterDetails

    suspend fun getWps(useCache: Boolean): WPSResponseBody

    /** Turns WPS on or off, or starts pairing, as [update] says. */
    suspend fun updateWps(update: WPSUpdateRequest?): WPSResponseBody

    suspend fun getLedStatus(): LedStatus

    /** Sets the LED's [dimmingPattern] for [timeout]. */
    suspend fun updateLedStatus(dimmingPattern: String?, timeout: Long): LedUpdateStatus

    suspend fun rebootRouter(): RestartRouterResponse

    suspend fun resetRouter(resetType: ResetType): ResetRouterResponse

    /** The saved settings of the router, with its backups. */
    suspend fun getSavedRouterSettings(): SettingsResponseData

    /** Saves the router's settings now ([manualSave]). */
    suspend fun saveRouterSettings(manualSave: Boolean): ManualSettingsResBody

    /** Turns the automatic settings backup on or off. */
    suspend fun updateAutobackup(enable: Boolean): AutomaticSettingsResponseData

    /** Restores the router's settings from [backup]. */
    suspend fun restoreRouterSettings(backup: FormattedBackUpFileInfo): RestoreSettingsResponseData

    /** The band-steering history between [startTime] and [endTime]. */
    suspend fun getSteerRoamData(startTime: Long, endTime: Long): SteerRoamResponse
}
