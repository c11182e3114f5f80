package crsp.auth

import atomic.TracedAtomicReference
import com.google.android.gms.internal.mlkit_vision_barcode.w9_2
import com.pelvatix.vz_crsp_sdk_lib.core.client.model.CRSPApiLimitConfig
import kotlinx.coroutines.sync.Semaphore as CallLimit
import kotlinx.coroutines.sync.Semaphore as LimitState
import logging3.Logger2
import ss.LogTagFactory
import app.cache.ClientPluginFactory as ApiCallLimiterBlock

/**
 * The HTTP client plugin that lets only as many API calls run at a time as the call limit has
 * permits (ClientPluginFactory.runWithRateLimit takes one around each call).
 */
class CrspApiCallLimiterPlugin {

  fun setApiCallLimit(limit: Int) {
    logger.info("API call limit updated to $limit")
    // Retry until the new limit replaces whatever state is current
    while (true) {
      val current = limitState.value
      // Any current state is swapped for a fresh CallLimit(limit, 0); the loop exits only after a
      // successful swap.
      if (limitState.compareAndSet(current, CallLimit(limit, 0))) break
    }
  }

  companion object {
    /**
     * The arguments 3 and 0 are passed through as given.
     */
    val apiCallLimiterBlock = ApiCallLimiterBlock(3, 0)

    /** The plugin the HTTP client configs install. */
    val companion: ApiCallLimiterBlock
      get() = apiCallLimiterBlock

    /** The key the installed plugin is found under. */
    val key
      get() = apiCallLimiterBlock.key

    val logger = Logger2().apply { tag = LogTagFactory.forName("CRSPAPICallLimiterPlugin") }

    /**
     * Starts from the default router's call limit until setApiCallLimit replaces it.
     */
    val limitState: TracedAtomicReference<LimitState> =
      w9_2.f<LimitState>(CallLimit(CRSPApiLimitConfig.defaultConfig().defaultRouter.limit, 0))
  }
}
