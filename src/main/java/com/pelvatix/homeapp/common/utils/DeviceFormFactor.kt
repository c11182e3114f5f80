package com.pelvatix.homeapp.common.utils

/** The kind of device the app runs on, as reported with an [ErrorReport]. */
enum class DeviceFormFactor {
    PHONE,
    TABLET,
    TV,
}
