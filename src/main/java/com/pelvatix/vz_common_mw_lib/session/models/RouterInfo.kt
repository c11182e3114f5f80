/*
 * Serializable router description whose string fields are all non-null; only the containers list
 * may be null.
 */
package com.pelvatix.vz_common_mw_lib.session.models

import kotlinx.serialization.Serializable

@Serializable
data class RouterInfo(
    val model: String,
    val serialnumber: String,
    val firmware: String,
    val ipAddress: String,
    val appConnectionType: String,
    val containers: List<Container>?
)
