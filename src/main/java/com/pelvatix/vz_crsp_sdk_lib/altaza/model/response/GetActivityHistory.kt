package com.pelvatix.vz_crsp_sdk_lib.altaza.model.response

import kotlinx.serialization.Serializable

/** Motion activity history: one entry for each location, null when the service sent none. */
@Serializable
data class GetActivityHistory(
    val historyList: List<HistoryData>? = null
)
