package com.pelvatix.vz_crsp_sdk_lib.core

/**
 * Where the motion sensing setup stands. [value] (also [code]) is the setup code the service uses;
 * the codes are this project's own, the constant's position.
 */
enum class HASetupState(val value: Int) {
    NotSetup(0),
    Incomplete(1),
    Completed(2);

    val code: Int
        get() = value
}
