package repository

import api.AccountServices
import api.ParentalControlServices
import app.dashboard.state.Response
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.DeviceDetails
import com.pelvatix.vz_crsp_sdk_lib.model.RouterDetails
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.ParentalControlListResponse
import equipment.RouterDetailsSource
import state.holders.ComponentHolder

/**
 * The repository the view models of the router, device and parental control screens are given;
 * [kind] tells which screen's binding built it. The application component sets the session
 * manager ([delegate]) and the configuration service ([callback]) after building it. Each call
 * hands on to the shared repository of its data and answers with its [Response]. (This class
 * replaces the Java one of the same name, which held only [kind] over [ComponentHolder].)
 */
open class ParentalControlRepository(@JvmField val kind: Int) : ComponentHolder() {

    /** The router's details; [forceRefresh] asks the router again instead of a cached answer. */
    suspend fun fetchRouterDetails(forceRefresh: Boolean = false): Response<RouterDetails> =
        RouterDetailsSource.fetchRouterDetails(forceRefresh)

    suspend fun getRouterDetails(forceRefresh: Boolean = false): Response<RouterDetails> =
        fetchRouterDetails(forceRefresh)

    /** The devices connected to the router. */
    @Suppress("UNCHECKED_CAST")
    suspend fun fetchDevices(forceRefresh: Boolean): Response<List<DeviceDetails>> =
        AccountServices.getAccountService().getDevices(forceRefresh) as Response<List<DeviceDetails>>

    suspend fun fetchDeviceList(forceRefresh: Boolean): Response<List<DeviceDetails>> =
        fetchDevices(forceRefresh)

    /** The account's parental control groups. */
    suspend fun getParentalControlList(forceRefresh: Boolean): Response<List<ParentalControlListResponse>> =
        ParentalControlServices.getParentalControl().getParentalControlList(forceRefresh)

    /**
     * Starts WPS pairing on the router: WPS is turned on and a pairing is triggered. [paring] is
     * the pairing state the screen keeps; the router needs nothing of it.
     */
    suspend fun startWpsPairing(@Suppress("UNUSED_PARAMETER") paring: Any?): Response<com.pelvatix.vz_crsp_sdk_lib.model.WPSResponseBody> =
        services.RouterService.getInstance().updateWps(com.pelvatix.vz_crsp_sdk_lib.model.WPSUpdateRequest(enabled = true, trigger = true))
}
