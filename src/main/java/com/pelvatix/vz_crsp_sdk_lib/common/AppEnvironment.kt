package com.pelvatix.vz_crsp_sdk_lib.common

/** The back-end environment the app talks to; [type] is the value stored for it. */
enum class AppEnvironment(val type: String) {
    Prod("prod"),
    NonProd("nonprod"),
    Development("development");
}
