/*
 * Holds an issue update reply; @SerialName pins the capitalized JSON keys StatusCode and
 * IssueUpdated.
 */
package com.pelvatix.vz_common_mw_lib.servicedesk.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ServiceDeskIssueUpdateResponse(
    @SerialName("StatusCode")
    val StatusCode: String,
    @SerialName("IssueUpdated")
    val IssueUpdated: Boolean
)
