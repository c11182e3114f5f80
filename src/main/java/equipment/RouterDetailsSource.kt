package equipment

import api.RouterServices
import app.dashboard.state.Response
import com.pelvatix.vz_crsp_sdk_lib.model.RouterDetails

/** The router's details for the network map. */
object RouterDetailsSource {
    /** The router's details; [forceRefresh] asks the router again instead of using a cached answer. */
    @JvmStatic
    suspend fun fetchRouterDetails(forceRefresh: Boolean): Response<RouterDetails> =
        RouterServices.getRouterDetails(!forceRefresh)
}
