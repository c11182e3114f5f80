package com.pelvatix.vz_common_mw_lib.logger.bi.model.appmodel

import kotlinx.serialization.Serializable

/**
 * Property names become the serialized keys, so renaming one changes the output; all ten are
 * required when decoding.
 */
@Serializable
/**
 * BITelviLiaSessionStartFailure
 * This data class represents a BI event for a failed attempt to start a Wi-Fi backup session.
 */
data class BITelviLiaSessionStartFailure(
    val userId: String,
    val mtn: String,
    val lob: String,
    val isOneVZID: String,
    val routerModel: String,
    val timestamp: String,
    val errorCode: String,
    val errorDescription: String,
    val subscriptionStatus: String,
    val accountStatus: String
)
{
    constructor(
        userId: String,
        mtn: String,
        lob: String,
        routerModel: String,
        timestamp: String,
        errorCode: String,
        errorDescription: String
    ): this(userId, mtn, lob, "", routerModel, timestamp, errorCode, errorDescription, "", "")
}
