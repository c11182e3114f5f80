/*
 * Wraps HaApi client calls for notification mobile numbers, text-notification updates, device-room
 * assignment, boot-up, setup state and enabling devices. The first five methods follow one
 * pattern: fetch the client from ApiProvider, take a monotonic time mark, run the request inside
 * runCatching, pass that Result to k9_2.v to get the Response, then log the elapsed milliseconds
 * under the method's tag. The other three hand a key and a block to the base class's invokeApi.
 * enableDevices also runs bootUp inside its block when the session's setup is not Completed, and
 * feeds successful boot-up data into CrspManager.
 */
package sn

import apilog.ApiLog as AppLogger
import com.google.android.gms.internal.mlkit_vision_barcode.k9_2
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.request.NotificationMobileNumberRequest
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.request.NotificationValidateMobileNumber
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.request.UpdateTextNotification
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.AssignDeviceRoomData
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.DeviceRoom
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.HAResponse
import app.continuation.AltaZaApi as HaApi
import app.dashboard.state.Response
import app.api.ApiProvider
import app.api.ApiClientBase as BaseApiService
import rn.AltaZaApiRepo
import client.ApiConfig
import kotlin.time.TimeSource
import app.config2.CrspManager
import com.pelvatix.vz_crsp_sdk_lib.core.HASetupState
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.EnableDeviceResponse
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.HABootUpData
import com.pelvatix.vz_crsp_sdk_lib.model.HAServiceType
import logging3.Logger2 as Logger

// Notification and device-room API calls. Each call fetches the API client, runs one request,
// wraps the outcome in a Response and logs how long it took.
class AltaZaApi(
    @JvmField val config: ApiConfig,
    val logger: Logger
) : BaseApiService(HaApi(config, androidx.compose.ui.node.j1_2(3))), AltaZaApiRepo {

    override suspend fun updateTextNotification(reqBody: UpdateTextNotification): Response<HAResponse> {
        val tag = "ha-update-text-notification"
        // The client is cast to HaApi outside runCatching. A provider returning another type
        // throws ClassCastException straight to the caller instead of producing a failed Response.
        val apiClientBase = ApiProvider.getHaApi(this@AltaZaApi) as HaApi
        // Get time mark before api invoking -
        val beforeTimeMark = TimeSource.Monotonic.markNow()

        // runCatching turns any exception from the request into a failed Result before k9_2.v
        // runs, including a failed cast of the reply to HAResponse.
        val response = k9_2.v(runCatching {
            apiClientBase.updateTextNotification(reqBody) as HAResponse
        })

        // Elapsed time
        val elapsedTimeMillis = beforeTimeMark.elapsedNow()
        // This is logged on success and on failure alike. inWholeMilliseconds truncates, so a
        // 999.8 ms call logs as 999.
        AppLogger.logger.info("$tag Api took ${elapsedTimeMillis.inWholeMilliseconds} millisecond(s) to complete!")

        return response
    }

    override suspend fun validateMobileNumber(reqBody: NotificationValidateMobileNumber): Response<HAResponse> {
        val tag = "ha-validate-mobile-no-to-notification"
        val apiClientBase = ApiProvider.getHaApi(this@AltaZaApi) as HaApi
        // Get time mark before api invoking -
        val beforeTimeMark = TimeSource.Monotonic.markNow()

        // Same steps as updateTextNotification; only the tag and the client method differ.
        val response = k9_2.v(runCatching {
            apiClientBase.validateNotificationNumber(reqBody) as HAResponse
        })

        // Elapsed time
        val elapsedTimeMillis = beforeTimeMark.elapsedNow()
        AppLogger.logger.info("$tag Api took ${elapsedTimeMillis.inWholeMilliseconds} millisecond(s) to complete!")

        return response
    }

    override suspend fun addMobileNumber(reqBody: NotificationMobileNumberRequest): Response<HAResponse> {
        val tag = "ha-add-mobile-no-to-notification"
        val apiClientBase = ApiProvider.getHaApi(this@AltaZaApi) as HaApi
        // Get time mark before api invoking -
        val beforeTimeMark = TimeSource.Monotonic.markNow()

        // Same steps as updateTextNotification; only the tag and the client method differ.
        val response = k9_2.v(runCatching {
            apiClientBase.addNotificationNumber(reqBody) as HAResponse
        })

        // Elapsed time
        val elapsedTimeMillis = beforeTimeMark.elapsedNow()
        AppLogger.logger.info("$tag Api took ${elapsedTimeMillis.inWholeMilliseconds} millisecond(s) to complete!")

        return response
    }

    override suspend fun deleteMobileNumber(reqBody: NotificationMobileNumberRequest): Response<HAResponse> {
        val tag = "ha-delete-mobile-no-to-notification"
        val apiClientBase = ApiProvider.getHaApi(this@AltaZaApi) as HaApi
        // Get time mark before api invoking -
        val beforeTimeMark = TimeSource.Monotonic.markNow()

        // Same steps as updateTextNotification; only the tag and the client method differ.
        val response = k9_2.v(runCatching {
            apiClientBase.deleteNotificationNumber(reqBody) as HAResponse
        })

        // Elapsed time
        val elapsedTimeMillis = beforeTimeMark.elapsedNow()
        AppLogger.logger.info("$tag Api took ${elapsedTimeMillis.inWholeMilliseconds} millisecond(s) to complete!")

        return response
    }

    internal suspend fun assignDeviceRoom(reqBody: List<*>): Response<AssignDeviceRoomData> {
        val tag = "ha-assign-device-room"
        val apiClientBase = ApiProvider.getHaApi(this@AltaZaApi) as HaApi
        // Get time mark before api invoking -
        val beforeTimeMark = TimeSource.Monotonic.markNow()

        val response = k9_2.v(runCatching {
            // Generic erasure means this cast never checks the list's elements. A non-DeviceRoom
            // element fails only when it is read as one, and runCatching captures that only if the
            // read happens inside this block.
            @Suppress("UNCHECKED_CAST")
            apiClientBase.assignDeviceRoom(reqBody as List<DeviceRoom>) as AssignDeviceRoomData
        })

        // Elapsed time
        val elapsedTimeMillis = beforeTimeMark.elapsedNow()
        AppLogger.logger.info("$tag Api took ${elapsedTimeMillis.inWholeMilliseconds} millisecond(s) to complete!")

        return response
    }

    /**
     * Fetches the Home Awareness boot-up data.
     */
    suspend fun bootUp(): Response<HABootUpData> {
        // A result that is not HABootUpData throws ClassCastException inside the block handed to
        // invokeApi.
        return invokeApi("ha-bootup") { getBootUp() as HABootUpData }
    }

    suspend fun fetchSetupState(stateId: String): Response<Unit> {
        // The Response carries no payload, so callers learn only whether the setup-state request
        // succeeded.
        return invokeApi("ha-setup-state") {
            setupState(stateId)
        }
    }

    /**
     * Enables the given devices; while Home Awareness setup is not completed,
     * the boot-up data is refreshed as part of the same call.
     */
    suspend fun enableDevices(
        serviceType: HAServiceType,
        macAddressList: List<String>
    ): Response<EnableDeviceResponse> {
        val key = "ha-enable-devices"

        val response = invokeApi(key) {
            val enableResponse = enableDevices(serviceType, macAddressList) as EnableDeviceResponse
            // A null session state also compares unequal to Completed, so boot-up is refreshed
            // then too.
            if (CrspManager.sessionState.value?.haSetUp != HASetupState.Completed) {
                val bootUpResponse = bootUp()
                // Boot-up data reaches CrspManager only on success. getOrThrow is safe to call
                // here because isSuccess was checked first.
                if (bootUpResponse.isSuccess()) {
                    CrspManager.applyHaBootUpData(bootUpResponse.getOrThrow())
                }
                // A boot-up failure is only logged. It does not turn the enable call into a
                // failure.
                bootUpResponse.getFailure()?.let {
                    logger.error("Home Awareness Bootup API Failed! $it")
                }
            }
            // The enable result is the block's value whatever the boot-up outcome was.
            enableResponse
        }

        return response
    }
}
