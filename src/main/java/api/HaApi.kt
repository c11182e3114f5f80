package api

import app.dashboard.state.Response
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.SettingsMenu
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.request.SensitivityInfo
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.GetActivityHistory
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.HAEnableDevices

/**
 * The motion sensing calls for activity history, enabled devices, the notifications menu,
 * sensitivity and silence; each answers with a [Response].
 */
interface HaApi {
    suspend fun getActivityHistory(page: Int, pageSize: Int, offset: Int, date: String): Response<GetActivityHistory>

    suspend fun getEnableDevices(): Response<HAEnableDevices>

    suspend fun getNotificationsMenu(): Response<SettingsMenu>

    suspend fun setSensitivityLevel(sensitivityInfo: SensitivityInfo): Response<*>

    suspend fun setSilenceOption(param: Int): Response<*>
}
