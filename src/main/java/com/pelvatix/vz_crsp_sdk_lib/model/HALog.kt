/*
 * Serializable page of log items for one service between begin and end, plus paging counters;
 * every field defaults to null when absent.
 */
package com.pelvatix.vz_crsp_sdk_lib.model

import kotlinx.serialization.Serializable

@Serializable
data class HALog(
    val serviceId: String? = null,
    val begin: Long? = null,
    val end: Long? = null,
    val logs: List<HALogItem>? = null,
    val pageNumber: Int? = null,
    val pageSize: Int? = null,
    val pageCount: Int? = null
)
