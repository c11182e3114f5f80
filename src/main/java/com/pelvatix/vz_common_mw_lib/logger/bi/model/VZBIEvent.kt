/*
 * Serializable analytics event describing an action on a screen; the secondary constructor fixes
 * screenType to "Screen" and action to "Time Taken" for timing events.
 */
package com.pelvatix.vz_common_mw_lib.logger.bi.model

import kotlinx.serialization.Serializable

@Serializable
data class VZBIEvent(
    val screenName: String,
    val screenType: String,
    val action: String,
    val value: String?
) {
    // Screen timing event
    constructor(screenName: String, value: String?) : this(screenName, "Screen", "Time Taken", value)
}
