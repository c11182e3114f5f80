package com.pelvatix.vz_common_mw_lib.logger.bi.model.appmodel

import kotlinx.serialization.Serializable

/**
 * Same fields as BITelviLiaSetupRequestSupport; deserializing requires all seven keys, since no
 * property has a default value.
 */
@Serializable
data class BITelviLiaSetupStart private constructor(
    val userId: String,
    val mtn: String,
    val lob: String,
    val isOneVZID: String,
    val routerModel: String,
    val timestamp: String,
    val soeSessionID: String,
) {
    // isOneVZID is always sent empty.
    constructor(
        userId: String,
        mtn: String,
        lob: String,
        routerModel: String,
        timestamp: String,
        soeSessionID: String,
    ) : this(userId, mtn, lob, "", routerModel, timestamp, soeSessionID)
}
