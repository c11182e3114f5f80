/*
 * Serializable sign-out reply whose two strings both have no default, so decoding needs both
 * present.
 */
package com.pelvatix.vz_common_mw_lib.session.models

import kotlinx.serialization.Serializable

@Serializable
data class SignOutResponseModel(
    val serviceT: String,
    val msgId: String
)
