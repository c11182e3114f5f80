/*
 * Serializable request body carrying one required, non-null string field named nknm.
 */
package com.pelvatix.vz_common_mw_lib.session.models

import kotlinx.serialization.Serializable

@Serializable
data class RouterNicknameRequest(
    val nknm: String
)
