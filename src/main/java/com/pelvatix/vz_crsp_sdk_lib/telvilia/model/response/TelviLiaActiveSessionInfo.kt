/*
 * Describes a session's state: isActiveSession is required, while the start and end timestamps and
 * the free flag default to null when their keys are absent; JsonNames also accepts short keys when
 * decoding.
 */
package com.pelvatix.vz_crsp_sdk_lib.telvilia.model.response

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

@Serializable
data class TelviLiaActiveSessionInfo(
    @JsonNames("isactsesn") val isActiveSession: Boolean,
    @JsonNames("sesnst") val sessionStartTimestamp: Long? = null,
    @JsonNames("sesnet") val sessionEndTimestamp: Long? = null,
    @JsonNames("isfree") val isFreeSession: Boolean? = null
)
