/*
 * Holds one event's user identifiers, router model, a single timestamp and a session ID as
 * strings, encodable through kotlinx.serialization.
 */
package com.pelvatix.vz_common_mw_lib.logger.bi.model.appmodel

import kotlinx.serialization.Serializable

@Serializable
data class BITelviLiaSetupDeferred(
    val userId: String,
    val mtn: String,
    val lob: String,
    val isOneVZID: String,
    val routerModel: String,
    val timestamp: String,
    val soeSessionID: String,
) {
    /**
     * Omits isOneVZID, filling it with an empty string.
     */
    constructor(
        userId: String,
        mtn: String,
        lob: String,
        routerModel: String,
        timestamp: String,
        soeSessionID: String,
    ) : this(userId, mtn, lob, "", routerModel, timestamp, soeSessionID)
}
