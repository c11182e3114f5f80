package apiresponse

import app.dashboard.state.ResponseCodes
import com.pelvatix.vz_crsp_sdk_lib.model.common.GenericResponse

/** True when the envelope's code is one of the success codes. */
fun isSuccess(response: GenericResponse<*>): Boolean = ResponseCodes.isSuccess(response)
