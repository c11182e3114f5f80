package com.pelvatix.vz_crsp_sdk_lib.altaza.model.request

/** Which week-at-a-glance data is asked for; [value] is the "view" parameter the service gets. */
enum class WeekAtGlanceDataType(val value: String) {
    MULTIROOM("MULTIROOM")
}
