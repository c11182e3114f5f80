package com.pelvatix.vz_crsp_sdk_lib.utils

/** Where the phone is: in the home network (IH) or out of home (OOH). */
enum class NetworkMode {
    IH,
    OOH
}
