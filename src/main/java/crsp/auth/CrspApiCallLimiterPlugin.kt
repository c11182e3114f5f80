package crsp.auth

import atomic.TracedAtomicReference
import com.google.android.gms.internal.mlkit_vision_barcode.w9_2
import com.pelvatix.vz_crsp_sdk_lib.core.client.model.CRSPApiLimitConfig
import limiter.CallLimit
import limiter.LimitState
import logging3.Logger2
import ss.LogTagFactory
import plugin.ApiCallLimiterBlock

/**
 * The arguments 3 and 0 are passed through as given.
 */
val apiCallLimiterBlock = ApiCallLimiterBlock(3, 0)

val logger = Logger2().apply { tag = LogTagFactory.forName("CRSPAPICallLimiterPlugin") }

/**
 * Starts from the default router's call limit until setApiCallLimit replaces it.
 */
val limitState: TracedAtomicReference<LimitState> =
  w9_2.f<LimitState>(CallLimit(CRSPApiLimitConfig.defaultConfig().defaultRouter.callLimit, 0))

public fun setApiCallLimit(limit: Int) {
  logger.info("API call limit updated to $limit")
  // Retry until the new limit replaces whatever state is current
  while (true) {
    val current = limitState.value
    // Any current state is swapped for a fresh CallLimit(limit, 0); the loop exits only after a
    // successful swap.
    if (limitState.compareAndSet(current, CallLimit(limit, 0))) break
  }
}
