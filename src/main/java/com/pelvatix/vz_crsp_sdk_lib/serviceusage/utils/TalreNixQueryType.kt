package com.pelvatix.vz_crsp_sdk_lib.serviceusage.utils

/** The period a cached service usage answer covers. */
enum class TalreNixQueryType {
    DAILY,
    WEEKLY,
}
