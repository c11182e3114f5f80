package com.pelvatix.vz_common_mw_lib.session.models

/** The states the session start-up passes through, from initialisation to ready. */
enum class StateHandlerSuccessStatus {
    INITIALIZED,
    MASTER_CONFIG_COMPLETED,
    USER_NOT_LOGGED_IN,
    LOGIN_SUCCESS,
    LOGIN_SUCCESS_REQUIRE_ACCOUNT,
    DEVICE_TOKEN,
    BOOT_SUCCESS,
    BOOT_UP_SUCCESS,
    BOOT_UP_FAILURE,
    BOOT_DOWN_SUCCESS,
    ACCOUNT_NOT_ALLOWED,
    RENEWED,
    READY,
    INVALID
}
