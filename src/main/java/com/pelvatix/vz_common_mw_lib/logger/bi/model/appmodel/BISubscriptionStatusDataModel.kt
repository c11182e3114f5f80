/*
 * Pairs a serial number with its list of per-feature subscription entries, serializable.
 */
package com.pelvatix.vz_common_mw_lib.logger.bi.model.appmodel

import kotlinx.serialization.Serializable

@Serializable
data class BISubscriptionStatusDataModel(
    val serialNumber: String,
    val features : List<BISubscriptionStatusFeatureDataModel>
)
