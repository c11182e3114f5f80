/*
 * One feature's subscription entry; its subscribed and setup flags are strings, not booleans.
 */
package com.pelvatix.vz_common_mw_lib.logger.bi.model.appmodel

import kotlinx.serialization.Serializable

@Serializable
data class BISubscriptionStatusFeatureDataModel(
    val name: String,
    val isSubscribed: String,
    val isSetup : String
)
