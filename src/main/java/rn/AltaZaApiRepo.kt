/*
 * Declares four suspend calls, each sending one request body and answering with an HAResponse
 * inside a Response; they must be called from a coroutine or another suspend function.
 */
package rn

import app.dashboard.state.Response
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.request.NotificationMobileNumberRequest
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.request.NotificationValidateMobileNumber
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.request.UpdateTextNotification
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.HAResponse

/** The motion sensing notification calls, each answered as a [Response]. */
interface AltaZaApiRepo {
    suspend fun updateTextNotification(reqBody: UpdateTextNotification): Response<HAResponse>

    suspend fun validateMobileNumber(reqBody: NotificationValidateMobileNumber): Response<HAResponse>

    /**
     * Adding and deleting a number take the same NotificationMobileNumberRequest type, so only the
     * method chosen tells the two actions apart.
     */
    suspend fun addMobileNumber(reqBody: NotificationMobileNumberRequest): Response<HAResponse>

    suspend fun deleteMobileNumber(reqBody: NotificationMobileNumberRequest): Response<HAResponse>
}
