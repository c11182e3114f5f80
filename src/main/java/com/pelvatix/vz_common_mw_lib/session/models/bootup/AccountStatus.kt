package com.pelvatix.vz_common_mw_lib.session.models.bootup

/**
 * The account states a boot-up response reports in its statusCode.
 */
enum class AccountStatus(val code: Int) {
    LOGIN_SUCCESS(200),
    ACCOUNT_STATUS_COMPLETE(201),
    ACCOUNT_NOT_ALLOWED(403),
    ROUTER_DEVICE_NOT_FOUND(404)
}
