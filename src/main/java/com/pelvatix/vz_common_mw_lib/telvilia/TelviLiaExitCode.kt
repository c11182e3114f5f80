package com.pelvatix.vz_common_mw_lib.telvilia

/**
 * How the Wi-Fi backup self setup ended. [code] is what the end-of-setup event reports; the codes
 * are this project's own, the constant's position.
 */
enum class TelviLiaExitCode(val code: String) {
    RESULT_SUCCESS("0"),
    RESULT_FAILURE("1"),
    RESULT_ABANDON("2")
}
