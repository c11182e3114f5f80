/*
 * Holds one event's user identifiers, router model, start and end timestamps and last card visited
 * as strings, all encoded by kotlinx.serialization.
 */
package com.pelvatix.vz_common_mw_lib.logger.bi.model.appmodel

import kotlinx.serialization.Serializable

@Serializable
data class BITelviLiaSetupAppTour(
    val userId: String,
    val mtn: String,
    val lob: String,
    val isOneVZID: String,
    val routerModel: String,
    val startTimestamp: String,
    val endTimestamp: String,
    val lastCardVisited: String
) {
    /**
     * Lets callers omit isOneVZID, which is set to an empty string; the generated serializer still
     * writes all eight fields.
     */
    constructor(
        userId: String,
        mtn: String,
        lob: String,
        routerModel: String,
        startTimestamp: String,
        endTimestamp: String,
        lastCardVisited: String
    ) : this(userId, mtn, lob, "", routerModel, startTimestamp, endTimestamp, lastCardVisited)
}
