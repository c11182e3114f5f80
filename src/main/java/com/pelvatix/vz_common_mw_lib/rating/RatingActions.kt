package com.pelvatix.vz_common_mw_lib.rating

/** The user actions that count towards asking for an app rating. */
enum class RatingActions {
    PAUSE_UNPAUSE_DEVICE,
    PAUSE_DEVICE_GROUP,
    TURN_ON_OFF_WIFI,
    SHARE_WIFI,
    HOME_AWARENESS_SETUP,
    HOME_AWARENESS_ACTIVITY_DASHBOARD,
    DISCOVER_NEW_CONNECTED_DEVICE,
    CREATE_PARENTAL_PROFILE,
    CREATE_DOWN_TIME_SCHEDULE
}
