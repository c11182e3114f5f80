package com.pelvatix.homeapp.altaza.activitydashboard.view.utils

/** Where motion sensing stands for the account, as the dashboard shows it. */
enum class HAUIState {
    NotSetup,
    Setup_Initiated,
    Setup_Incomplete,
    Completed,
    Completed_No_Devices,
    NoCompatibleDevices,
    MotionSensingDisabled,
    HA_Not_Subscribed,
    HAError
}
