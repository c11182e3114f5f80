package app.dashboard.state

import com.pelvatix.vz_crsp_sdk_lib.model.common.GenericResponse

private val successCodes = listOf("0", "99999")

fun GenericResponse.isSuccess() = successCodes.contains(this.responseCode)
