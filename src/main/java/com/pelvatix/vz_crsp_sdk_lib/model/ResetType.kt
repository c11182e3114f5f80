package com.pelvatix.vz_crsp_sdk_lib.model

/**
 * How the router is reset. [value] (also [code]) is what the router service gets as the reset
 * "action"; the codes are this project's own, the constant's position.
 */
enum class ResetType(val value: String) {
    Reboot("0"),
    FactoryResetKeepCredentials("1"),
    FactoryResetAllSettings("2");

    val code: String
        get() = value
}
