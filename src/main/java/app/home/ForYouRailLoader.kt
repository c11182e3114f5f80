/*
 * Fetches the for-you carousel and posts it to forYouRail; a null result is only logged and
 * nothing is posted.
 */
package app.home

import app.net.http.ContentRepository
import com.pelvatix.vz_common_mw_lib.home.models.DiscoveryCarouselModel

suspend fun HomeViewModel.ForYouRailLoader() {
    val repo = dataSource.getSource() as ContentRepository
    val forYouModel: DiscoveryCarouselModel? = repo.getForYouCarousel()

    logger.e("getForYouRailData - data=${forYouModel}")
    forYouModel?.let { model ->
        postRail(model, forYouRail)
    }

}
