/*
 * Holds a serializable record of a session extension: user and line fields, router, timestamp,
 * current session end time and remaining session count, all as Strings.
 */
package com.pelvatix.vz_common_mw_lib.logger.bi.model.appmodel

import kotlinx.serialization.Serializable

@Serializable
data class BITelviLiaSessionExtend (
    val userId : String,
    val mtn : String,
    val lob : String,
    val isOneVZID : String,
    val routerModel : String,
    val timestamp : String,
    val currentSessionEndTime: String,
    val numOfRemainingSessions : String,
)
{
    /**
     * For callers without an isOneVZID value, this inserts an empty string as the fourth argument
     * and forwards the rest unchanged.
     */
    constructor(
        userId: String,
        mtn: String,
        lob: String,
        routerModel: String,
        timestamp: String,
        currentSessionEndTime: String,
        numOfRemainingSessions: String
    ): this(userId,mtn, lob,"", routerModel, timestamp,currentSessionEndTime,numOfRemainingSessions)
}
