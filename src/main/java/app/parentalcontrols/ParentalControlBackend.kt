/*
 * Declares the same parental control operations as a suspend-only data source contract. It asks
 * for a non-null request on create and update, and for a non-null id and result on details.
 */
package app.parentalcontrols

import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.CreateParentalControlRequest
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.CreateParentalControlResponseData
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.DeleteParentalControlResponseData
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.ParentalControlDetailsResponse
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.ParentalControlListResponse
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.PauseInternetRequestData
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.UnpauseInternetRequestData

/** The parental control calls of a parental control data source. */
interface ParentalControlBackend {
    /** The account's parental controls; [useCache] lets a cached list answer. */
    suspend fun getParentalControlList(useCache: Boolean): List<ParentalControlListResponse>

    suspend fun createParentalControl(body: CreateParentalControlRequest): CreateParentalControlResponseData

    suspend fun deleteParentalControl(parentalControlId: String): DeleteParentalControlResponseData

    /**
     * Pause and unpause take nullable bodies and return nothing, so a caller learns of failure
     * only through a thrown exception.
     */
    suspend fun unpauseInternet(body: UnpauseInternetRequestData?)

    suspend fun pauseInternet(body: PauseInternetRequestData?)

    /**
     * The body comes before the id here, the reverse of how the other update call in this package
     * orders them.
     */
    suspend fun updateParentalControl(body: CreateParentalControlRequest, parentalControlId: String): CreateParentalControlResponseData

    /**
     * Takes the same cache flag as the list call.
     */
    suspend fun getParentalControlDetails(parentalControlId: String, useCache: Boolean): ParentalControlDetailsResponse
}
