/*
 * Session counts decode from either their short keys or their property names, and all three counts
 * are required; activeSessionInfo nests TelviLiaActiveSessionInfo and stays null when absent.
 */
package com.pelvatix.vz_crsp_sdk_lib.telvilia.model.response

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

@Serializable
data class TelviLiaSessionResponse(
    @JsonNames("asesn") val availableSessionCount: Int,
    @JsonNames("tsesn") val totalSessionCount: Int,
    @JsonNames("fsesn") val freeSessionCount: Int,
    @JsonNames("actSesnInfo") val activeSessionInfo: TelviLiaActiveSessionInfo? = null
)
