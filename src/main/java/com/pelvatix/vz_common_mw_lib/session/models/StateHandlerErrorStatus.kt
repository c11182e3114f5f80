package com.pelvatix.vz_common_mw_lib.session.models

/** The step at which the session start-up failed. */
enum class StateHandlerErrorStatus {
    ERROR_LOGGER,
    ERROR_CONFIG,
    ERROR_DEVICE_TOKEN
}
