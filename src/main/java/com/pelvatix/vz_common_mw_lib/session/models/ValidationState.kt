package com.pelvatix.vz_common_mw_lib.session.models

/** Whether an SSO sign-in result was accepted. */
enum class ValidationState {
    Success,
    Failure
}
