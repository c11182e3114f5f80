package com.pelvatix.vz_crsp_sdk_lib.common

/** The environment of the ATS service; [type] is the value stored for it. */
enum class ATSEnvironment(val type: String) {
    Prod("prod"),
    Staging("staging");

    /** The stored value of this environment. */
    fun typeName(): String = type
}
