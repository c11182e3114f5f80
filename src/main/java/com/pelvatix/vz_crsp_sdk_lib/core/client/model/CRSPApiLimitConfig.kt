/*
 * Holds per-router limits read through kotlinx.serialization: a fallback entry stored under the
 * JSON key "default", plus a list of further router entries.
 */
package com.pelvatix.vz_crsp_sdk_lib.core.client.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CRSPApiLimitConfig(
    @SerialName("default")
    val defaultRouter: RouterConfig,
    val routers: List<RouterConfig>
    ) {
    companion object {
        /**
         * Built-in values: a fallback limit of 6, and a limit of 2 each for the models G1100 and
         * G3100.
         */
        fun defaultConfig(): CRSPApiLimitConfig {
            return CRSPApiLimitConfig(
                defaultRouter = RouterConfig(limit = 6),
                routers = listOf(
                    RouterConfig(model = "G1100", limit = 2),
                    RouterConfig(model = "G3100", limit = 2)
                )
            )
        }
    }
}
