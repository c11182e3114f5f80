/*
 * Module-internal serializable request body with nullable acid and sn, neither having a default.
 */
package com.pelvatix.vz_common_mw_lib.session.models.bootup

import kotlinx.serialization.Serializable

@Serializable()
internal data class BootUpRequestBody(
        val acid: String?,
        val sn: String?
)
