/*
 * Module-internal serializable notification giving a name, version, type and subscription status.
 */
package com.pelvatix.vz_common_mw_lib.notification.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

/**
 * JsonNames lets decoding accept either the lowercase or camelCase status key, while encoding
 * still writes subscriptionStatus; the opt-in is required because JsonNames is experimental.
 */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
internal data class SubscriptionStatusNotification(
    val name: String,
    val version: String,
    val type: String,
    @JsonNames("subscriptionstatus", "subscriptionStatus")
    val subscriptionStatus: String
)
