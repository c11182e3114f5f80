/*
 * Holds a serializable record of a session start: user and line fields, router, timestamp,
 * remaining session count and where the session started, all as Strings.
 */
package com.pelvatix.vz_common_mw_lib.logger.bi.model.appmodel

import kotlinx.serialization.Serializable

@Serializable
data class BITelviLiaSessionStart (
    val userId: String,
    val lob:String,
    val mtn:String,
    val isOneVZID: String,
    val routerModel: String,
    val timestamp : String,
    val numOfRemainingSessions: String,
    val whereStarted: String,
)
{
    /**
     * Here lob comes before mtn, unlike in the other two records, so positional calls must follow
     * this order; the overload sets isOneVZID to an empty string and whereStarted to "VHA".
     */
    constructor(
        userId: String,
        lob:String,
        mtn:String,
        routerModel: String,
        timestamp: String,
        numOfRemainingSessions: String
    ): this(userId,lob,mtn,"", routerModel,timestamp,numOfRemainingSessions, "VHA")
}
