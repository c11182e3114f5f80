/*
 * Carries one setup-failure record, and the public six-argument constructor is the only way to
 * build it, passing fixed values for the two fields it omits.
 */
package com.pelvatix.vz_common_mw_lib.logger.bi.model.appmodel

import kotlinx.serialization.Serializable

/**
 * Decoding needs all eight keys, since no property has a default value.
 */
@Serializable
data class BITelviLiaSetupFailure private constructor(
    val userId: String,
    val mtn: String,
    val lob: String,
    val isOneVZID: String,
    val routerModel: String,
    val timestamp: String,
    val failureCode: String,
    val soeSessionID: String
) {
    // isOneVZID is always sent empty and failureCode is always "200".
    constructor(
        userId: String,
        mtn: String,
        lob: String,
        routerModel: String,
        timestamp: String,
        soeSessionID: String
    ) : this(userId, mtn, lob, "", routerModel, timestamp, "200", soeSessionID)
}
