package com.pelvatix.vz_crsp_sdk_lib.model

/** The service a device is enabled for; [value] is the name the service uses. */
enum class HAServiceType(val value: String) {
    HOME_AWARENESS("HOME_AWARENESS")
}
