package com.pelvatix.vz_crsp_sdk_lib.altaza.model.request

/** How activity data is requested; [value] is the "view" parameter the service gets. */
enum class ActivityDataViewType(val value: String) {
    DISTINCT("DISTINCT")
}
