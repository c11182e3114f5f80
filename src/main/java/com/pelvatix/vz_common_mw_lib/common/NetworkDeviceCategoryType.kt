package com.pelvatix.vz_common_mw_lib.common

/** What kind of home-network equipment a device type is. */
enum class NetworkDeviceCategoryType {
    ROUTER,
    EXTENDER,
    RECEIVER,
}
