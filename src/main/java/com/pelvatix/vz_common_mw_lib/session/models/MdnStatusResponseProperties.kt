/*
 * Serializable holder of five optional strings, each defaulting to null when absent from decoded
 * input.
 */
package com.pelvatix.vz_common_mw_lib.session.models

import kotlinx.serialization.Serializable

@Serializable
data class MdnStatusResponseProperties (
    val mtn: String? = null,
    val rtrserno: String? = null,
    val acntid: String? = null,
    val did: String? = null,
    val regtkn: String? = null
)
