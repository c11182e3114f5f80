/*
 * Records RAM and disk figures as optional strings.
 */
package com.pelvatix.vz_common_mw_lib.crshlytics.models

import kotlinx.serialization.Serializable

/**
 * Fields absent from input decode as null.
 */
@Serializable
data class MemoryProfile(
    val ram: String? = null,
    val freeRam: String? = null,
    val diskSpace: String? = null,
    val freeDiskSapce: String? = null
)
