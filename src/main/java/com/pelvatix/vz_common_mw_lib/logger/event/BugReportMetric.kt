/*
 * Serializable three-string record whose JSON keys match its property names.
 */
package com.pelvatix.vz_common_mw_lib.logger.event

import kotlinx.serialization.Serializable

@Serializable
data class BugReportMetric(
    val name: String,
    val ticketId: String,
    val summary: String
)
