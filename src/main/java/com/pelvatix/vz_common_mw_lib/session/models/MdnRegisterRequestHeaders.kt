/*
 * Plain holder of header values for a register request. It has no serialization annotation, and
 * every field defaults to null, so callers set only the headers they have.
 */
package com.pelvatix.vz_common_mw_lib.session.models

data class MdnRegisterRequestHeaders(
    val Authorization: String? = null,
    val pt: String? = null,
    val dt: String? = null,
    val mtn: String? = null,
    val rtrserno: String? = null,
    val did: String? = null,
    val appver: String? = null,
    val osver: String? = null,
    val rtrmodel: String? = null,
    val rtrdt: String? = null,
    val rtrfw: String? = null
)
