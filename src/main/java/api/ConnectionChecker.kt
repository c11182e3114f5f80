package api

import app.dashboard.state.Response
import com.pelvatix.vz_crsp_sdk_lib.model.RouterDetails
import services.RouterService

/** The router service, under the name the router tools reach it by. */
object ConnectionChecker {
    @JvmStatic
    fun getService(): RouterService = RouterService.getInstance()

    @JvmStatic
    fun service(): RouterService = RouterService.getInstance()

    @JvmStatic
    fun getApi(): RouterService = RouterService.getInstance()

    /** Checks that the router answers by fetching its details; [useCache] lets a cached answer count. */
    @JvmStatic
    suspend fun check(useCache: Boolean): Response<RouterDetails> = getService().getRouterDetails(useCache)
}
