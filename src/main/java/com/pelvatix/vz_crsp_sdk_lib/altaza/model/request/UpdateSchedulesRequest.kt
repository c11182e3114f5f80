package com.pelvatix.vz_crsp_sdk_lib.altaza.model.request

import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.Schedules
import kotlinx.serialization.Serializable

/** The body that replaces the account's motion notification schedules; [type] names the service. */
@Serializable
data class UpdateSchedulesRequest(
    var type: String? = null,
    var schedules: List<Schedules?>? = null
)
