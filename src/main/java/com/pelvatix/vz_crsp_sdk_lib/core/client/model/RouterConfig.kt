/*
 * One limit entry; model defaults to null, as in the fallback entry.
 */
package com.pelvatix.vz_crsp_sdk_lib.core.client.model

import kotlinx.serialization.Serializable

@Serializable
data class RouterConfig(
    val model: String? = null,
    val limit: Int
)
