/*
 * Holds one router container's name, version and status as a serializable record.
 */
package com.pelvatix.vz_common_mw_lib.logger.bi.model.appmodel

import kotlinx.serialization.Serializable

@Serializable
data class BIRouterDetailsContainerDataModel(
    val name: String,
    val version: String,
    val status: String,
)
