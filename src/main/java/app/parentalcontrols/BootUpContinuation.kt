/*
 * Declares the suspend calls for managing parental controls: creating, updating, listing, reading
 * the details of and deleting a control, and pausing or unpausing internet access. The interface
 * holds no state and asks for no call order.
 */
package app.parentalcontrols

import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.CreateParentalControlRequest
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.CreateParentalControlResponseData
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.DeleteParentalControlResponseData
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.ParentalControlDetailsResponse
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.ParentalControlListResponse
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.PauseInternetRequestData
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.UnpauseInternetRequestData

/** The parental control calls of the out-of-home data source, [ParentalControlApi]. */
interface BootUpContinuation {
    suspend fun createParentalControl(createParentalControlRequest: CreateParentalControlRequest): CreateParentalControlResponseData

    /**
     * The request may be null, and the control to change is named by parentalControlId; the result
     * has the same type as a create.
     */
    suspend fun updateParentalControl(
        createParentalControlRequest: CreateParentalControlRequest?,
        parentalControlId: String,
    ): CreateParentalControlResponseData

    /**
     * Takes nullable request data and returns nothing, so success shows only as the call returning
     * without throwing.
     */
    suspend fun pauseInternet(pauseInternetReqData: PauseInternetRequestData?)

    /** The account's parental controls; [isCacheFlow] lets a cached list answer. */
    suspend fun getParentalControls(isCacheFlow: Boolean): List<ParentalControlListResponse>

    suspend fun unpauseInternet(unpauseInternetRequest: UnpauseInternetRequestData?)

    suspend fun deleteParentalControl(parentalControlId: String): DeleteParentalControlResponseData

    /**
     * Both the id and the result may be null here, unlike the other calls; it takes the same cache
     * flag as the list call.
     */
    suspend fun getParentalControlDetails(parentalControlId: String?, isCacheFlow: Boolean): ParentalControlDetailsResponse?
}
