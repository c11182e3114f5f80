/*
 * Fetches the discovery carousel and keeps home_awareness components only when
 * ConfigUtil.isAltaZaSupportedByRouter() returns true. It posts a copy holding the filtered list
 * to discoveryRail. A null model, or data whose string form is empty, is logged and passed to
 * handleError.
 */
package app.home

import app.dashboard.state.UnknownFailure
import app.net.http.ContentRepository
import com.pelvatix.homeapp.common.utils.ConfigUtil
import com.pelvatix.vz_common_mw_lib.home.models.DiscoveryCarouselModel
import com.pelvatix.vz_common_mw_lib.home.models.DiscoveryCarouselModelComponent
import com.pelvatix.vz_common_mw_lib.home.models.DiscoveryCarouselModelData

suspend fun HomeViewModel.DiscoveryRailLoader() {
    val repo = dataSource.getSource() as ContentRepository
    val discoveryCarouselModel: DiscoveryCarouselModel? = repo.getDiscoveryCarousel()

    logger.e("getDiscoveryRailData - discovery data=${discoveryCarouselModel}")
    val model = discoveryCarouselModel
    // Emptiness is judged on the string form of data, not on the component list.
    if (model != null && model.data.toString().isEmpty().not()) {
        var listData = mutableListOf<DiscoveryCarouselModelComponent>()
        model.data.components.forEach {
            // The original order is kept; only home_awareness entries depend on the router check,
            // and all other types are copied.
            if (it.type == "home_awareness") {
                if (ConfigUtil.isAltaZaSupportedByRouter()) {
                    listData.add(it)
                }
            } else {
                listData.add(it)
            }
        }
       // copy replaces only data and leaves the model's other fields as they were.
       model.copy(
            data = DiscoveryCarouselModelData(
                components = listData
            ),

        ).also {
            postRail(it, discoveryRail)
        }
    } else {
        logger.e("getDiscoveryRailData - discovery rail data is null or empty")
        handleError(UnknownFailure(message = "getDiscoveryRailData API failed!"))
    }

}
