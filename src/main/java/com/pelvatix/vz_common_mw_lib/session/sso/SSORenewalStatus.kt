package com.pelvatix.vz_common_mw_lib.session.sso

/** The steps of renewing the sign-in and boot-up tokens, as reported to observers. */
enum class SSORenewalStatus {
    TokenStatusNone,
    TokenRefresherStarted,
    TokenRefresherStopped,
    TokenRefresherNotStarted,
    TokenRenewalSuccess,
    TokenRenewalFailed,
    TokenRenewalSkipped,
    TokenRenewalAppForegroundStarted,
    TokenRenewalAppForegroundCompleted,
    BootUpTokenRenewalStarted,
    BootUpTokenRenewalSuccess,
    BootUpTokenRenewalFailed,
    BootUpTokenRenewalCompleted,
    InitiateLogout
}
