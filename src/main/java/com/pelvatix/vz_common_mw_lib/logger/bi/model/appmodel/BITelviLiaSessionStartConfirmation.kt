package com.pelvatix.vz_common_mw_lib.logger.bi.model.appmodel

import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding fails unless all seven keys are present.
 */
@Serializable
/**
 * BITelviLiaSessionStartConfirmation
 * This data class represents a BI event for the successful start of a Wi-Fi backup session.
 */
data class BITelviLiaSessionStartConfirmation(
    val userId: String,
    val mtn: String,
    val lob: String,
    val isOneVZID: String,
    val routerModel: String,
    val timestamp: String,
    val action: String
) {
    /** Same fields minus isOneVZID, which is set to an empty string; [userAction] is the action. */
    constructor(
        userId: String,
        mtn: String,
        lob: String,
        routerModel: String,
        timestamp: String,
        userAction: String
    ) : this(userId, mtn, lob, "", routerModel, timestamp, userAction)
}
