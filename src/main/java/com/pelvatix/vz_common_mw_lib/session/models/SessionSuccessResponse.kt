/*
 * Has the same shape as SessionErrorResponse, except that its required field is a success status.
 */
package com.pelvatix.vz_common_mw_lib.session.models

import com.pelvatix.vz_common_mw_lib.session.models.bootup.BootUp
import kotlinx.serialization.Serializable

/**
 * Only stateHandlerSuccessStatus has no default, so input without it cannot be decoded.
 */
@Serializable
data class SessionSuccessResponse(
    val sso: Sso? = null,
    val bootUp: BootUp? = null,
    val stateHandlerSuccessStatus: StateHandlerSuccessStatus
)
