/*
 * Describes one router for serialization, nesting its container records with identifying and
 * status strings.
 */
package com.pelvatix.vz_common_mw_lib.logger.bi.model.appmodel

import kotlinx.serialization.Serializable

/**
 * isBackupRouter is a String, so it is encoded as text rather than as a boolean.
 */
@Serializable
data class BIRouterDetailsDataModel(
    val containers: List<BIRouterDetailsContainerDataModel>,
    val firmware: String,
    val serialNumber: String,
    val lob: String,
    val zipCode: String,
    val routerType: String,
    val routerStatus: String,
    val isBackupRouter: String,
)
