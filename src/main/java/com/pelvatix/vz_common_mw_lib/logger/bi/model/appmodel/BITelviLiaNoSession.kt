/*
 * Holds a kotlinx-serializable record of user, line, router, timestamp and days-to-next-bill-cycle
 * fields, with every value kept as a String.
 */
package com.pelvatix.vz_common_mw_lib.logger.bi.model.appmodel

import kotlinx.serialization.Serializable

@Serializable
data class BITelviLiaNoSession(
    val userId: String,
    val mtn:String,
    val lob:String,
    val isOneVZID: String,
    val routerModel : String,
    val timestamp : String,
    val daysToNextBillCycle : String,
)
{
    /**
     * Lets callers omit isOneVZID: it passes an empty string for that field and keeps the other
     * arguments in their order.
     */
    constructor(
        userId: String,
        mtn:String,
        lob:String,
        routerModel: String,
        timestamp: String,
        daysToNextBillCycle: String
    ): this(userId,mtn,lob, "", routerModel,timestamp,daysToNextBillCycle)

}
