/*
 * Carries one setup request-support record, built only through the public six-argument
 * constructor, which delegates to the private one.
 */
package com.pelvatix.vz_common_mw_lib.logger.bi.model.appmodel

import kotlinx.serialization.Serializable

/**
 * The encoded form holds all seven properties, isOneVZID included, and decoding needs every key
 * because none has a default.
 */
@Serializable
data class BITelviLiaSetupRequestSupport private constructor(
    val userId: String,
    val mtn: String,
    val lob: String,
    val isOneVZID: String,
    val routerModel: String,
    val timestamp: String,
    val soeSessionID: String
) {
    // isOneVZID is always sent empty.
    constructor(
        userId: String,
        mtn: String,
        lob: String,
        routerModel: String,
        timestamp: String,
        soeSessionID: String
    ) : this(userId, mtn, lob, "", routerModel, timestamp, soeSessionID)
}
