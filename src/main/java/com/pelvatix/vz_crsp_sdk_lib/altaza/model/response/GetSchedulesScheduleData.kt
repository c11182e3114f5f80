package com.pelvatix.vz_crsp_sdk_lib.altaza.model.response

/** One schedule of the schedule list, as the update request carries it: a [Schedules] entry. */
typealias GetSchedulesScheduleData = Schedules
