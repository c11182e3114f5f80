package com.pelvatix.vz_crsp_sdk_lib.core.client.model

import kotlinx.coroutines.flow.MutableStateFlow
import logging3.Logger2
import ss.LogTagFactory

/**
 * Holds the API call limits of the routers. The config starts as [CRSPApiLimitConfig.defaultConfig]
 * until a loaded one is set into [configRef].
 */
object CRSPApiLimitManager {
    val configRef: Lazy<MutableStateFlow<CRSPApiLimitConfig>> =
        lazy { MutableStateFlow(CRSPApiLimitConfig.defaultConfig()) }

    val logger: Lazy<Logger2> =
        lazy { Logger2().apply { tag = LogTagFactory.create("CRSPApiLimitManager") } }
}
