package com.pelvatix.vz_crsp_sdk_lib.altaza.model.response

import kotlinx.serialization.Serializable

/** The account's motion notification schedules. */
@Serializable
data class GetSchedules(
    val schedules: MutableList<Schedules> = mutableListOf()
)
