package app.locator

import api.AccountServices
import app.config.ServiceProvider
import app.dashboard.state.Response
import app.session2.SessionManager
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.DeviceDetails

/**
 * Wraps one repository; the component sets its session manager and service provider after
 * building it. The view models that are given a binding make their calls on it: each call hands
 * on to the shared repository of its data. (This Kotlin class replaces the Java one of the same
 * name, which held only the three fields.)
 */
open class RepositoryBinding(@JvmField val repository: Any?) {
    @JvmField
    var sessionManager: SessionManager? = null

    @JvmField
    var serviceProvider: ServiceProvider? = null

    /** The devices connected to the router; [forceRefresh] skips the cached answer. */
    @Suppress("UNCHECKED_CAST")
    suspend fun getDevices(forceRefresh: Boolean): Response<List<DeviceDetails>> =
        AccountServices.getAccountService().getDevices(forceRefresh) as Response<List<DeviceDetails>>
}
