/*
 * Decodes one nwstatus string; it has no default, so a missing key fails decoding.
 */
package com.pelvatix.vz_crsp_sdk_lib.telvilia.model.response

import kotlinx.serialization.Serializable

@Serializable
data class TelviLiaUpdateSessionResponse(val nwstatus: String)
