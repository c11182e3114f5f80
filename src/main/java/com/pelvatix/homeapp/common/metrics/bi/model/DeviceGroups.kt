/*
 * Holds the names of down-time and allow-time groups and their devices as four strings for
 * kotlinx.serialization.
 */
package com.pelvatix.homeapp.common.metrics.bi.model

import kotlinx.serialization.Serializable

@Serializable
data class DeviceGroups(val downTimeGroups: String,
                        val allowTimeGroup: String,
                        val downTimeGroupDevices: String,
                        val allowTimeGroupDevices: String)
