package com.pelvatix.vz_common_mw_lib.logger.bi

/** Where the BI event service is in its start-up. */
enum class BIEventInitStatus {
    NOT_INITIALIZED,
    INITIALIZING,
    INITIALIZED,
    FAILED,
}
