/*
 * Holds a nullable BootUp together with its Ktor HttpStatusCode, for use inside the module.
 */
package com.pelvatix.vz_common_mw_lib.session.models.bootup

import io.ktor.http.HttpStatusCode

internal data class BootUpResponse(val bootUp: BootUp?, val status: HttpStatusCode)
