package api

import app.dashboard.state.Response
import com.pelvatix.vz_crsp_sdk_lib.model.RouterDetails
import services.RouterService

/** The router service and its most used call, the router's details. */
object RouterServices {
    @JvmStatic
    val service: RouterService
        get() = RouterService.getInstance()

    /** The router's details; [useCache] lets a cached answer be used. */
    @JvmStatic
    suspend fun getRouterDetails(useCache: Boolean): Response<RouterDetails> = service.getRouterDetails(useCache)
}
