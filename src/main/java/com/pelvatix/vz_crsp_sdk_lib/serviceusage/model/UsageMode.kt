package com.pelvatix.vz_crsp_sdk_lib.serviceusage.model

/** How service usage is measured: by data (the default) or by time. */
enum class UsageMode {
    DEFAULT,
    TIME
}
