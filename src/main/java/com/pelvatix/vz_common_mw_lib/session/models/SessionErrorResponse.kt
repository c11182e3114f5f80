/*
 * Holds a failed session result: sso and bootUp are optional, but stateHandlerErrorStatus is
 * required.
 */
package com.pelvatix.vz_common_mw_lib.session.models

import com.pelvatix.vz_common_mw_lib.session.models.bootup.BootUp
import kotlinx.serialization.Serializable

/**
 * When decoding, a missing sso or bootUp becomes null, and a missing stateHandlerErrorStatus makes
 * decoding fail.
 */
@Serializable
data class SessionErrorResponse(
    val sso: Sso? = null,
    val bootUp: BootUp? = null,
    val stateHandlerErrorStatus: StateHandlerErrorStatus
)
