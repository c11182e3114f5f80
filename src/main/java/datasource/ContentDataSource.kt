/*
 * Declares the suspend calls that load the home screen's sections, from subscribed features and
 * navigation to account settings and the video-tip and carousel content; each must run in a
 * coroutine, and each section's null is handled on its own.
 */
package datasource

import com.pelvatix.vz_common_mw_lib.home.models.DiscoverVideoTipModel
import com.pelvatix.vz_common_mw_lib.home.models.DiscoveryCarouselModel
import com.pelvatix.vz_common_mw_lib.home.models.NavigationTLMModel
import com.pelvatix.vz_common_mw_lib.home.models.SubscribedFeaturesModel
import com.pelvatix.vz_common_mw_lib.home.models.accountSettings.AccountSettings

/** The home screen's remote content; each call gives null when nothing could be loaded. */
interface ContentDataSource {
    /**
     * Both null and an empty list can come back; under the interface's rule, only null means
     * nothing could be loaded.
     */
    suspend fun getSubscribedFeatures(): List<SubscribedFeaturesModel>?

    suspend fun getNavigationTlm(): NavigationTLMModel?

    suspend fun getAccountSettings(): AccountSettings?

    suspend fun getDiscoverVideoTips(): DiscoverVideoTipModel?

    suspend fun getDiscoveryCarousel(): DiscoveryCarouselModel?

    suspend fun getForYouCarousel(): DiscoveryCarouselModel?
}
