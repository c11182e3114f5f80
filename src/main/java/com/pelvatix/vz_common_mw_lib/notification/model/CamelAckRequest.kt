package com.pelvatix.vz_common_mw_lib.notification.model

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

/**
 * Property names are the wire keys as written, capitalization included. A missing TransactionId,
 * DeviceId or NotificationTypeId fails decoding.
 */
@Serializable
data class CamelAckRequest(
    // Always written and expected on decode, even though it has a default
    @Required val intAccessPointId: Int = 6,
    val TransactionId: String,
    val DeviceId: String,
    val NotificationTypeId: Int
)
