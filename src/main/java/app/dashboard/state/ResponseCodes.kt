package app.dashboard.state

import com.pelvatix.vz_crsp_sdk_lib.model.common.GenericResponse

private val successCodes = listOf("0", "99999")

fun GenericResponse<*>.isSuccess() = successCodes.contains(this.responseCode)

/** Tells successful response codes from failures. */
object ResponseCodes {
    @JvmStatic
    fun isSuccess(response: GenericResponse<*>): Boolean = response.isSuccess()
}
