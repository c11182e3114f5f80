/*
 * Serializable state whose fields are all nullable and default to null, so any subset can be set.
 */
package com.pelvatix.vz_crsp_sdk_lib.model

import kotlinx.serialization.Serializable

/**
 * An unset field stays null rather than zero, which keeps it distinct from an explicit zero.
 */
@Serializable
data class LightDetailsUpdateState(
    val b: Long? = null,
    val cw: Long? = null,
    val dimming: Long? = null,
    val g: Long? = null,
    val r: Long? = null,
    val sceneId: Long? = null,
    val status: Boolean? = null,
    val temp: Long? = null,
    val ww: Long? = null
)
