/*
 * Serializable request body holding a single required boolean, tos, with no default value.
 */
package com.pelvatix.vz_common_mw_lib.session.models

import kotlinx.serialization.Serializable

@Serializable
data class TosRequest(
    val tos:Boolean
)
