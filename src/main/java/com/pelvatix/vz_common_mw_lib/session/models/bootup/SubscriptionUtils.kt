package com.pelvatix.vz_common_mw_lib.session.models.bootup

/** The subscription states of an account's features. */
object SubscriptionUtils {
    /** Where the account stands with a feature, as its SubInfo in the boot-up tells. */
    enum class SubscriptionStatus {
        Unknown,
        Enabled,
        Error,
        InProgress,
        Enrolled,
        NotEnrolled,
        Unsupported
    }
}
