/*
 * Nullable header values for a status request, a subset of the register headers.
 */
package com.pelvatix.vz_common_mw_lib.session.models

data class MdnStatusRequestHeaders (
    val Authorization: String? = null,
    val did: String? = null,
    val dt: String? = null,
    val mtn: String? = null,
)
