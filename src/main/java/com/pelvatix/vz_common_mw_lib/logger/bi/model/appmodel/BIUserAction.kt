/*
 * Describes one screen action; value, mtn and soeSessionID default to null, so input may omit
 * them.
 */
package com.pelvatix.vz_common_mw_lib.logger.bi.model.appmodel

import kotlinx.serialization.Serializable

@Serializable
data class BIUserAction(
    val screenName: String,
    val screenType: String,
    val action: String,
    val value: String? = null,
    val mtn: String? = null,
    val soeSessionID: String? = null
)
