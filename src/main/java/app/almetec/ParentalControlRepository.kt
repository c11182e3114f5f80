/*
 * Sends parental-control operations to a device API backend and gives callers a Response object
 * rather than a thrown exception. The operations are create, list, details, update, delete, pause
 * and unpause. getDataSource chooses one of two lazily created backends from a remote boolean
 * flag. Each public suspend method runs its backend call through measureTimedValue, which wraps
 * the outcome and logs how long the call took. When a failure is retried, the second Response is
 * returned as it is. The list call also reorders the items so paused and downtime entries come
 * before the rest, and the rest are sorted by name.
 */
package app.almetec

import app.camera.SharedHelpers
import app.dashboard.state.Response
import app.dashboard.util.CommonUtils
import app.logging.AppLog
import app.parentalcontrols.ParentalControlApi
import app.parentalcontrols.ParentalControlBackend
import app.parentalcontrols.ParentalControlService
import app.repository.ApiProvider
import app.strings.MessageHelpers
import com.google.android.gms.internal.mlkit_vision_barcode.k9_2
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.CreateParentalControlRequest
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.CreateParentalControlResponseData
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.DeleteParentalControlResponseData
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.ParentalControlDetailsResponse
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.ParentalControlListResponse
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.PauseInternetRequestData
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.UnpauseInternetRequestData
import com.pelvatix.vz_crsp_sdk_lib.utils.NetworkMode
import config.LazyHolder
import datasource.AbstractDeviceApi
import kotlin.coroutines.cancellation.CancellationException
import kotlin.time.TimeSource

/**
 * Each public call below runs once on the API from resolveApi and, only when it throws while
 * SharedHelpers reports the home network, once more on the API from getDataSource(NetworkMode.OOH).
 * The repeated blocks follow the same order, so a change to one usually belongs in all seven.
 */
class ParentalControlRepository: ApiProvider<AbstractDeviceApi>() {

    private val bootstrapLazy: Any by CommonUtils.createLazy(19)
    /**
     * The delegate creates this on first access. getDataSource returns it as an AbstractDeviceApi
     * when the flag is on.
     */
    private val newApiLazy: ParentalControlApi by CommonUtils.createLazy(20)
    /**
     * getDataSource returns this whenever the flag is off or absent.
     */
    private val legacyApiLazy: ParentalControlService by CommonUtils.createLazy(21)
    private val loggerLazy: Any by CommonUtils.createLazy(22)

    override fun getDataSource(networkMode: NetworkMode): AbstractDeviceApi {
        // A missing flag (null) counts as false, so the legacy service is the default. The flag is
        // looked up on every call, not cached in this class.
        val isNewSdkEnabled = LazyHolder.getInstance().getBooleanFlag("ParentalVZSDKApiEnabled") ?: false
        if (isNewSdkEnabled) {
            return newApiLazy
        }
        return legacyApiLazy
    }

    // Runs the call, wraps its outcome in a Response and logs how long it took.
    private inline fun <T : Any> measureTimedValue(operationTag: String, call: () -> T): Response<T> {
        // Because the function is inline, the lambda body runs inside the calling suspend
        // function, so the backend's suspend calls can sit inside call. The monotonic mark is not
        // affected by wall-clock changes.
        val mark = TimeSource.Monotonic.markNow()
        // runCatching turns an exception from the call into a failed Result, so the callers below
        // get a Response instead of a throw and can check throwable. Cancellation is rethrown.
        val result = runCatching(call)
        (result.exceptionOrNull() as? CancellationException)?.let { throw it }
        val response: Response<T> = k9_2.v(result)
        // This is logged for every attempt that is not cancelled, whether it succeeded or failed.
        // A fallback therefore produces two timing lines under the same tag.
        AppLog.logger.info(
            MessageHelpers.buildMessage(operationTag, " Api took ", mark.elapsedNow().inWholeMilliseconds, " millisecond(s) to complete!")
        )
        return response
    }

    /**
     * Returns the first Response on success, or when no retry applies. Otherwise it returns the
     * OOH Response, and there is never a third attempt.
     */
    suspend fun createParentalControl(request: CreateParentalControlRequest): Response<CreateParentalControlResponseData> {
        val operationTag = "create_parental_api"
        // This is resolved outside measureTimedValue, so an exception thrown here reaches the
        // caller instead of becoming a failed Response.
        val api = ApiProvider.resolveApi(this)

        // The cast is inside the lambda. A backend that does not implement ParentalControlBackend
        // gives a failed Response holding a ClassCastException, and on the home network that also
        // starts the OOH attempt.
        val resNew = measureTimedValue(operationTag) {
            (api as ParentalControlBackend).createParentalControl(request)
        }

        if (resNew.isSuccess()) {
            return resNew
        } else if (resNew.getThrowable() != null) {
            // Logging is skipped when logger is null, and failure handling continues either way.
            logger?.let { MessageHelpers.logMessage(" Exception - ", resNew.getThrowable()?.stackTraceToString(), it) }

            // On the home network a failed call is retried with the out-of-home API
            if (SharedHelpers.isInHomeNetwork() ) {
                logger?.let { AccessibilityAnnouncer.logTagged(operationTag, " IH API failed. recovering with OOH API", it) }
                AccessibilityAnnouncer.joinMessage(operationTag, ", ", resNew.getThrowable()?.stackTraceToString())
                // This is looked up outside measureTimedValue, so an exception from getDataSource
                // propagates to the caller and is not wrapped.
                val oohApi = getDataSource(NetworkMode.OOH)
                val OOHresNew: Response<CreateParentalControlResponseData> = measureTimedValue(operationTag) {
                    (oohApi as ParentalControlBackend).createParentalControl(request)
                }
                // Returned whether it succeeded or not. The first failure survives only in the
                // log.
                return OOHresNew
            }
        }
        // Reached when the failure had no throwable, or when the device is not on the home
        // network.
        return resNew
    }

    /**
     * Deletes a parental control by its unique ID.
     *
     * @param parentalControlID Unique identifier of the control to delete
     * @return API response with the delete result
     */
    suspend fun deleteParentalControl(parentalControlID: String): Response<DeleteParentalControlResponseData> {
        val operationTag = "delete_parental_api"
        val api = ApiProvider.resolveApi(this)

        // parentalControlID is passed unchanged to both attempts. The flow matches
        // createParentalControl step for step.
        val resNew = measureTimedValue(operationTag) {
            (api as ParentalControlBackend).deleteParentalControl(parentalControlID)
        }

            // Success returns at once, and the only log it leaves is the timing line.
            if (resNew.isSuccess()) {
                return resNew
            } else if (resNew.getThrowable() != null) {
                logger?.let { MessageHelpers.logMessage(" Exception - ", resNew.getThrowable()?.stackTraceToString(), it) }

                if (SharedHelpers.isInHomeNetwork() ) {
                    logger?.let { AccessibilityAnnouncer.logTagged(operationTag, " IH API failed. recovering with OOH API", it) }
                    AccessibilityAnnouncer.joinMessage(operationTag, ", ", resNew.getThrowable()?.stackTraceToString())
                    val oohApi = getDataSource(NetworkMode.OOH)
                    val OOHresNew: Response<DeleteParentalControlResponseData> = measureTimedValue(operationTag) {
                        (oohApi as ParentalControlBackend).deleteParentalControl(parentalControlID)
                    }
                    return OOHresNew
                }
            }
            return resNew
        }


    /**
     * refresh is passed unchanged to both backends. The reordering runs inside measureTimedValue,
     * so it counts toward the logged duration, and an exception from it also yields a failed
     * Response.
     */
    suspend fun getParentalControlList(refresh: Boolean): Response<List<ParentalControlListResponse>> {
        val operationTag = "get_parental_api"
        val api = ApiProvider.resolveApi(this)
        val resNew = measureTimedValue(operationTag) {
                val filteredItems = (api as ParentalControlBackend).getParentalControlList(refresh)
                // paused and downtime items come first, all others after them
                val comparator = compareBy<ParentalControlListResponse> { child ->
                    when {
                        "Pause".equals( child.internetStatus , ignoreCase = true ) -> 1
                        "downtime".equals(child.internetStatus,  ignoreCase = true ) -> 1
                        else -> 2
                    }
                }
                // Matching uses the whole string and ignores case. "PAUSE" and "Downtime" qualify,
                // "Paused" does not, and a null internetStatus compares unequal and ends up in
                // otherItems.
                val sortedItems = filteredItems.filter {
                    "Pause".equals( it.internetStatus ,  ignoreCase = true ) ||
                            "downtime".equals( it.internetStatus ,  ignoreCase = true )
                }.sortedWith(comparator)
                // This condition is the exact negation of the one above, so every item lands in
                // exactly one of the two lists and none is dropped or duplicated.
                val otherItems = filteredItems.filter { "Pause".equals( it.internetStatus , ignoreCase = true ).not() &&
                        "downtime".equals( it.internetStatus , ignoreCase = true ).not()
                }.sortedWith(compareBy{
                    it.name
                })

               // Example with status and name pairs [Active Bo, pause Al, Downtime Cy, Active
               // Ann]. sortedItems is [Al, Cy] in input order, otherItems is [Ann, Bo] by name,
               // and the result is [Al, Cy, Ann, Bo].
               sortedItems+otherItems
        }
        if (resNew.isSuccess()) {
            return resNew
        } else if (resNew.getThrowable() != null) {
            logger?.let { MessageHelpers.logMessage(" Exception - ", resNew.getThrowable()?.stackTraceToString(), it) }
            if (SharedHelpers.isInHomeNetwork()) {
                logger?.let { AccessibilityAnnouncer.logTagged(operationTag, " IH API failed. recovering with OOH API", it) }
                AccessibilityAnnouncer.joinMessage(operationTag, ", ", resNew.getThrowable()?.stackTraceToString())
                val oohApi = getDataSource(NetworkMode.OOH)
                val OOHresNew = measureTimedValue(operationTag) {
                        // The OOH attempt repeats the same split and ordering. A change to the
                        // ordering must be made in both lambdas or the two paths will return
                        // differently ordered lists.
                        val filteredItems = (oohApi as ParentalControlBackend).getParentalControlList(refresh)
                        // sort "Pause" is always first and "other" is last
                        val comparator = compareBy<ParentalControlListResponse> { child ->
                            when {
                                "Pause".equals( child.internetStatus ,  ignoreCase = true ) -> 1
                                "downtime".equals(child.internetStatus ,  ignoreCase = true ) -> 1
                                else -> 2
                            }
                        }
                        val sortedItems = filteredItems.filter { "Pause".equals( it.internetStatus ,ignoreCase = true ) || "downtime".equals( it.internetStatus ,ignoreCase = true ) }.sortedWith(comparator)

                        val otherItems = filteredItems.filter { "Pause".equals( it.internetStatus ,  ignoreCase = true ).not() && "downtime".equals( it.internetStatus ,  ignoreCase = true ).not() }.sortedWith(
                            compareBy{
                            it.name
                        }
                        )

                        sortedItems+otherItems
                    }
                // This list was reordered in the same way as the first attempt's list, so callers
                // see the same ordering whichever backend answered.
                return OOHresNew
            }
        }
        return resNew
    }

    /**
     * parentalControlID and loading are forwarded unchanged to both attempts. Nothing in this
     * class reads them.
     */
    suspend fun getParentalControlDetails(parentalControlID: String, loading: Boolean): Response<ParentalControlDetailsResponse> {
        val operationTag = "get_parental_details_api"
        val api = ApiProvider.resolveApi(this)

        val resNew = measureTimedValue(operationTag) {
            (api as ParentalControlBackend).getParentalControlDetails(parentalControlID, loading)
        }
        if (resNew.isSuccess()) {
            return resNew
        } else if (resNew.getThrowable() != null) {
            logger?.let { MessageHelpers.logMessage(" Exception - ", resNew.getThrowable()?.stackTraceToString(), it) }
            // The home-network check happens after the first failure, so the network state at that
            // moment decides whether the OOH attempt runs.
            if (SharedHelpers.isInHomeNetwork() ) {
                logger?.let { AccessibilityAnnouncer.logTagged(operationTag, " IH API failed. recovering with OOH API", it) }
                AccessibilityAnnouncer.joinMessage(operationTag, ", ", resNew.getThrowable()?.stackTraceToString())
                val oohApi = getDataSource(NetworkMode.OOH)
                val OOHresNew = measureTimedValue(operationTag) {
                    (oohApi as ParentalControlBackend).getParentalControlDetails(parentalControlID, loading)
                }
                return OOHresNew
            }
        }
        return resNew
    }
    /**
     * A successful Response here carries only Unit, so callers can only check whether it succeeded
     * or failed.
     */
    suspend fun pauseInternet(data: PauseInternetRequestData): Response<Unit> {
        val operationTag = "pause_internet_api"
        val api = ApiProvider.resolveApi(this)

        val resNew = measureTimedValue(operationTag) {
            (api as ParentalControlBackend).pauseInternet(data)
        }
        if (resNew.isSuccess()) {
            return resNew
        } else if (resNew.getThrowable() != null) {
            logger?.let { MessageHelpers.logMessage(" Exception - ", resNew.getThrowable()?.stackTraceToString(), it) }
            if (SharedHelpers.isInHomeNetwork() ) {
                logger?.let { AccessibilityAnnouncer.logTagged(operationTag, " IH API failed. recovering with OOH API", it) }
                AccessibilityAnnouncer.joinMessage(operationTag, ", ", resNew.getThrowable()?.stackTraceToString())
                val oohApi = getDataSource(NetworkMode.OOH)

                // data is the same object sent in the first attempt. The backend receives it again
                // unchanged for the OOH attempt.
                val OOHresNew: Response<Unit> = measureTimedValue(operationTag) {
                    (oohApi as ParentalControlBackend).pauseInternet(data)
                }
                return OOHresNew
            }
        }
        return resNew
    }

    /**
     * This mirrors pauseInternet, apart from the tag and the request type, so a change to one of
     * the two flows usually belongs in the other.
     */
    suspend fun unpauseInternet(data: UnpauseInternetRequestData): Response<Unit> {
        val operationTag = "unpause_internet_api"
        val api = ApiProvider.resolveApi(this)

        val resNew = measureTimedValue(operationTag) {
            (api as ParentalControlBackend).unpauseInternet(data)
        }
        if (resNew.isSuccess()) {
            return resNew
        } else if (resNew.getThrowable() != null) {
            logger?.let { MessageHelpers.logMessage(" Exception - ", resNew.getThrowable()?.stackTraceToString(), it) }
            if (SharedHelpers.isInHomeNetwork() ) {
                logger?.let { AccessibilityAnnouncer.logTagged(operationTag, " IH API failed. recovering with OOH API", it) }
                AccessibilityAnnouncer.joinMessage(operationTag, ", ", resNew.getThrowable()?.stackTraceToString())
                val oohApi = getDataSource(NetworkMode.OOH)
                val OOHresNew: Response<Unit> = measureTimedValue(operationTag) {
                    (oohApi as ParentalControlBackend).unpauseInternet(data)
                }
                return OOHresNew
            }
        }
        return resNew
    }

    /**
     * Reuses the create request and response types. input and parentalControlID go unchanged to
     * the backend in both attempts.
     */
    suspend fun updateParentalControl(input : CreateParentalControlRequest, parentalControlID: String): Response<CreateParentalControlResponseData> {
        val operationTag = "update_parental_api"
        val api = ApiProvider.resolveApi(this)

        val resNew = measureTimedValue(operationTag) {
            (api as ParentalControlBackend).updateParentalControl(input, parentalControlID)
        }
        if (resNew.isSuccess()) {
            return resNew
        } else if (resNew.getThrowable() != null) {
            logger?.let { MessageHelpers.logMessage(" Exception - ", resNew.getThrowable()?.stackTraceToString(), it) }
            if (SharedHelpers.isInHomeNetwork() ) {
                logger?.let { AccessibilityAnnouncer.logTagged(operationTag, " IH API failed. recovering with OOH API", it) }
                AccessibilityAnnouncer.joinMessage(operationTag, ", ", resNew.getThrowable()?.stackTraceToString())
                val oohApi = getDataSource(NetworkMode.OOH)
               // The explicit type keeps this Response the same type as resNew, so either one can
               // be returned from the method.
               val OOHresNew:Response<CreateParentalControlResponseData> = measureTimedValue(operationTag) {
                   (oohApi as ParentalControlBackend).updateParentalControl(input, parentalControlID)
               }
                return OOHresNew
            }
        }
        // Reached with the first failed Response when no OOH attempt ran, either because the
        // throwable was null or because the device was off the home network.
        return resNew
    }

}
