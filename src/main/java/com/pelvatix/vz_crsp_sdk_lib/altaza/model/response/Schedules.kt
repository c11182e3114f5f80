package com.pelvatix.vz_crsp_sdk_lib.altaza.model.response

import kotlinx.serialization.Serializable

/**
 * One motion notification schedule: a name, whether it is on, the days it repeats on (day
 * numbers) and its start and end times ("HH:mm", the service may add seconds). [id] is set by
 * the service.
 */
@Serializable
data class Schedules(
    var name: String? = null,
    var enabled: Boolean = true,
    var days: List<Int>? = null,
    var startTime: String? = null,
    var endTime: String? = null,
    var id: String? = null
)
