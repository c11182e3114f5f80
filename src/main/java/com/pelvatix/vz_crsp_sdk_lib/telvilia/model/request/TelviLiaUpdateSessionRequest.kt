/*
 * Serializable request body holding one required SessionRequestStatus value, which is encoded
 * under the property name.
 */
package com.pelvatix.vz_crsp_sdk_lib.telvilia.model.request

import com.pelvatix.vz_crsp_sdk_lib.telvilia.model.SessionRequestStatus
import kotlinx.serialization.Serializable

@Serializable
data class TelviLiaUpdateSessionRequest(
    val sessionRequestStatus: SessionRequestStatus
)
