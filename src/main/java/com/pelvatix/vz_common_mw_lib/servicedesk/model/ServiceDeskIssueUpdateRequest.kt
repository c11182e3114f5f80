/*
 * Bundles three required strings into one serializable issue update request.
 */
package com.pelvatix.vz_common_mw_lib.servicedesk.model

import kotlinx.serialization.Serializable

@Serializable
data class ServiceDeskIssueUpdateRequest(
    val transId: String,
    val sdToken: String,
    val aih: String
)
