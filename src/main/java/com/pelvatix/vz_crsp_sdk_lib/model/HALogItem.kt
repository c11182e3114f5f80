/*
 * Serializable single log entry whose fields are all nullable and default to null.
 */
package com.pelvatix.vz_crsp_sdk_lib.model

import kotlinx.serialization.Serializable

@Serializable
data class HALogItem(
    val timestamp: Long? = null,
    val localTime: String? = null,
    val eventType: String? = null,
    val deviceId: String? = null,
    val message: String? = null
) {
    /**
     * No-argument constructor gives an item whose only set field is message "loading".
     */
    constructor() : this(null, null, null, null, "loading")
}
