/*
 * Runs device operations (list, delete, look up by MAC, list SON-impacted devices, update, build a
 * template) against a device API, with one recovery path. Each public method times a primary call
 * made through the API returned by resolveApi, logs the duration, and returns at once unless the
 * result reports failure with a throwable. On such a failure it logs the exception and stops there
 * when SharedHelpers.isInHomeNetwork() is false. When it is true, it repeats the same call once
 * through the service that selectService picks for OOH and returns that second result whatever its
 * outcome. The two lazy services are the only state the class holds, and each call reads them.
 */
package app.almetec

import com.google.android.gms.internal.mlkit_vision_barcode.k9_2
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.request.DeviceUpdateRequest
import com.pelvatix.vz_crsp_sdk_lib.utils.NetworkMode
import app.camera.SharedHelpers
import datasource.AbstractDeviceApi
import datasource.DeviceApi
import app.devices4.DeviceApiClient
import logging.LoggerFactory
import app.network.WifiSessionHelper
import provider.ApiProvider
import app.dashboard.state.Response
import kotlin.time.TimeSource

/**
 * selectService is overridden from ApiProvider so that each NetworkMode resolves to one of the two
 * lazily built clients below.
 */
class DeviceRepository : ApiProvider() {

    /**
     * Held as a Lazy rather than a value, so the client is built on the first selectService(IH)
     * call and reused afterwards; Kotlin's default lazy mode makes that first build synchronized
     * across threads.
     */
    @JvmField
    val ihService = lazy { DeviceApiClient(0) }

    /**
     * Built on first use by an OOH selection, including every fallback path in this class, and
     * then kept for the life of this repository.
     */
    @JvmField
    val oohService = lazy { app.devices4.DeviceApi(1) }

    /**
     * The when has no else branch and is used as an expression, so it must cover every NetworkMode
     * entry; a new mode will not compile until it gets a branch here.
     */
    override fun selectService(mode: NetworkMode): AbstractDeviceApi {
        return when (mode) {
            NetworkMode.IH -> ihService.value
            NetworkMode.OOH -> oohService.value
        }
    }

    suspend fun getDevices(forceRefresh: Boolean): Response<*> {
        val functionName = "get_devices"
        val primaryApi = resolveApi(this)
        // A monotonic mark is used so the logged duration cannot be skewed by wall-clock changes
        // during the call.
        val primaryMark = TimeSource.Monotonic.markNow()
        // Wraps the call outcome into a Response
        val primaryResponse: Response<*> = k9_2.v(
            runCatching { (primaryApi as DeviceApi).getDevices(forceRefresh) }
        )
        // The measured span also covers the k9_2.v call, not only the network request.
        val primaryMillis = primaryMark.elapsedNow().inWholeMilliseconds
        WifiSessionHelper.logger.info("$functionName Api took $primaryMillis millisecond(s) to complete!")
        // Fallback needs both a non-success result and a throwable; a failed Response whose
        // getThrowable() is null is returned as-is, with nothing logged.
        if (primaryResponse.isSuccess() || primaryResponse.getThrowable() == null) {
            return primaryResponse
        }

        val throwable = primaryResponse.getThrowable()

        // Skipped entirely when logger is null, while the recovery-error log further down still
        // runs.
        logger?.let {
            LoggerFactory.logException(
                " Exception - ", throwable?.stackTraceToString(), it
            )
        }

        // Outside the home network the original failure is handed back with no retry, so callers
        // see the primary error.
        if (!SharedHelpers.isInHomeNetwork()) {
            return primaryResponse
        }
        logger?.let {
            ConnectedDevicesHolder.logRecoveryStart(
                functionName, " IH API failed. recovering with OOH API", it
            )
        }
        val error = primaryResponse.getThrowable()
        // This call does not depend on logger, so the error text is recorded even when logger is
        // null.
        ConnectedDevicesHolder.logRecoveryError(
            functionName, ", ", error?.stackTraceToString()
        )
        // Retry the same call once through the out-of-home API
        val fallbackApi = selectService(NetworkMode.OOH)
        // Exactly one retry is made; there is no loop, and the fallback result is not checked
        // before it is returned.
        val fallbackMark = TimeSource.Monotonic.markNow()
        val fallbackResponse: Response<*> = k9_2.v(
            runCatching { (fallbackApi as DeviceApi).getDevices(forceRefresh) }
        )
        val fallbackMillis = fallbackMark.elapsedNow().inWholeMilliseconds
        WifiSessionHelper.logger.info("$functionName Api took $fallbackMillis millisecond(s) to complete!")
        // Example: the primary call throws while isInHomeNetwork() is true, so the OOH call runs,
        // and its failure, if any, becomes the caller's result.
        return fallbackResponse
    }

    /**
     * Only deviceId reaches the API call, on both the primary and the fallback attempt.
     */
    suspend fun deleteDevice(deviceId: String, requestId: String): Response<*> {
        val functionName = "delete_device"

        val primaryApi = resolveApi(this)

        val primaryMark = TimeSource.Monotonic.markNow()
        val primaryResponse: Response<*> = k9_2.v(
            runCatching { (primaryApi as DeviceApi).deleteDevice(deviceId) }
        )
        val primaryMillis = primaryMark.elapsedNow().inWholeMilliseconds
        WifiSessionHelper.logger.info("$functionName Api took $primaryMillis millisecond(s) to complete!")

        // Because the cast to DeviceApi sits inside runCatching, a primary API that is not a
        // DeviceApi fails here as a caught exception instead of crashing the coroutine.
        if (primaryResponse.isSuccess() || primaryResponse.getThrowable() == null) {
            return primaryResponse
        }

        val throwable = primaryResponse.getThrowable()

        logger?.let {
            LoggerFactory.logException(
                " Exception - ", throwable?.stackTraceToString(), it
            )
        }

        // The same home-network check as the other methods decides whether the delete is repeated
        // on the OOH service.
        if (!SharedHelpers.isInHomeNetwork()) {
            return primaryResponse
        }


        logger?.let {
            ConnectedDevicesHolder.logRecoveryStart(
                functionName, " IH API failed. recovering with OOH API", it
            )
        }
        val error = primaryResponse.getThrowable()
        ConnectedDevicesHolder.logRecoveryError(
            functionName, ", ", error?.stackTraceToString()
        )

        // Retry the same call once through the out-of-home API
        val fallbackApi = selectService(NetworkMode.OOH)
        val fallbackMark = TimeSource.Monotonic.markNow()
        val fallbackResponse: Response<*> = k9_2.v(
            runCatching { (fallbackApi as DeviceApi).deleteDevice(deviceId) }
        )
        val fallbackMillis = fallbackMark.elapsedNow().inWholeMilliseconds
        WifiSessionHelper.logger.info("$functionName Api took $fallbackMillis millisecond(s) to complete!")
        // If the first delete actually went through before it failed, the repeated delete still
        // runs, and its Response is the one returned.
        return fallbackResponse

    }


    /**
     * Both macAddress and showActionsInReport are passed unchanged to getDevice on each attempt.
     */
    suspend fun getDeviceByMac(
        macAddress: String,
        showActionsInReport: Boolean
    ): Response<*> {
        val functionName = "get_device_by_mac"

        val primaryApi = resolveApi(this)

        val primaryMark = TimeSource.Monotonic.markNow()
        val primaryResponse: Response<*> = k9_2.v(
            runCatching { (primaryApi as DeviceApi).getDevice(macAddress, showActionsInReport) }
        )
        val primaryMillis = primaryMark.elapsedNow().inWholeMilliseconds
        WifiSessionHelper.logger.info("$functionName Api took $primaryMillis millisecond(s) to complete!")

        // A successful lookup ends here, so the OOH service is never built for this path.
        if (primaryResponse.isSuccess() || primaryResponse.getThrowable() == null) {
            return primaryResponse
        }

        val throwable = primaryResponse.getThrowable()

        logger?.let {
            LoggerFactory.logException(
                " Exception - ", throwable?.stackTraceToString(), it
            )
        }

        // An off-network failure returns the primary Response, which still carries its throwable
        // for the caller to inspect.
        if (!SharedHelpers.isInHomeNetwork()) {
            return primaryResponse
        }

        logger?.let {
            ConnectedDevicesHolder.logRecoveryStart(
                functionName, " IH API failed. recovering with OOH API", it
            )
        }
        val error = primaryResponse.getThrowable()
        ConnectedDevicesHolder.logRecoveryError(
            functionName, ", ", error?.stackTraceToString()
        )

        // Retry the same call once through the out-of-home API
        val fallbackApi = selectService(NetworkMode.OOH)
        val fallbackMark = TimeSource.Monotonic.markNow()
        val fallbackResponse: Response<*> = k9_2.v(
            runCatching { (fallbackApi as DeviceApi).getDevice(macAddress, showActionsInReport) }
        )
        val fallbackMillis = fallbackMark.elapsedNow().inWholeMilliseconds
        WifiSessionHelper.logger.info("$functionName Api took $fallbackMillis millisecond(s) to complete!")
        // The caller cannot tell from this return whether the result came from the primary API or
        // the fallback.
        return fallbackResponse
    }

    /**
     * The operation is logged as get_son_impacted_devices, but the call made on both attempts is
     * getPrintableDevices.
     */
    suspend fun getSonImpactedDevices(forceRefresh: Boolean): Response<*> {
        val functionName = "get_son_impacted_devices"

        val primaryApi = resolveApi(this)

        val primaryMark = TimeSource.Monotonic.markNow()
        val primaryResponse: Response<*> = k9_2.v(
            runCatching { (primaryApi as DeviceApi).getPrintableDevices(forceRefresh) }
        )
        val primaryMillis = primaryMark.elapsedNow().inWholeMilliseconds
        WifiSessionHelper.logger.info("$functionName Api took $primaryMillis millisecond(s) to complete!")

        // forceRefresh is passed as given to each attempt, so the fallback receives the same
        // refresh request as the primary call.
        if (primaryResponse.isSuccess() || primaryResponse.getThrowable() == null) {
            return primaryResponse
        }

        val throwable = primaryResponse.getThrowable()

        logger?.let {
            LoggerFactory.logException(
                " Exception - ", throwable?.stackTraceToString(), it
            )
        }

        // Recovery runs only when the home-network check returns true.
        if (!SharedHelpers.isInHomeNetwork()) {
            return primaryResponse
        }

        logger?.let {
            ConnectedDevicesHolder.logRecoveryStart(
                functionName, " IH API failed. recovering with OOH API", it
            )
        }
        val error = primaryResponse.getThrowable()
        ConnectedDevicesHolder.logRecoveryError(
            functionName, ", ", error?.stackTraceToString()
        )

        // Retry the same call once through the out-of-home API
        val fallbackApi = selectService(NetworkMode.OOH)
        val fallbackMark = TimeSource.Monotonic.markNow()
        val fallbackResponse: Response<*> = k9_2.v(
            runCatching { (fallbackApi as DeviceApi).getPrintableDevices(forceRefresh) }
        )
        val fallbackMillis = fallbackMark.elapsedNow().inWholeMilliseconds
        WifiSessionHelper.logger.info("$functionName Api took $fallbackMillis millisecond(s) to complete!")
        // The elapsed time for the fallback is logged apart from the primary time, so a recovered
        // call produces two duration lines.
        return fallbackResponse
    }

    /**
     * The same deviceData object is passed to both attempts, so the retry sends the identical
     * update.
     */
    suspend fun updateDevice(deviceId: String, deviceData: DeviceUpdateRequest): Response<*> {
        val functionName = "update_device"

        val primaryApi = resolveApi(this)

        val primaryMark = TimeSource.Monotonic.markNow()
        val primaryResponse: Response<*> = k9_2.v(
            runCatching { (primaryApi as DeviceApi).updateDevice(deviceId, deviceData) }
        )
        val primaryMillis = primaryMark.elapsedNow().inWholeMilliseconds
        WifiSessionHelper.logger.info("$functionName Api took $primaryMillis millisecond(s) to complete!")

        // Returning here skips every error log, which means a non-success result without a
        // throwable leaves no trace beyond the timing line.
        if (primaryResponse.isSuccess() || primaryResponse.getThrowable() == null) {
            return primaryResponse
        }

        val throwable = primaryResponse.getThrowable()

        logger?.let {
            LoggerFactory.logException(
                " Exception - ", throwable?.stackTraceToString(), it
            )
        }

        // The update is repeated on OOH only when in the home network.
        if (!SharedHelpers.isInHomeNetwork()) {
            return primaryResponse
        }

        logger?.let {
            ConnectedDevicesHolder.logRecoveryStart(
                functionName, " IH API failed. recovering with OOH API", it
            )
        }
        val error = primaryResponse.getThrowable()
        ConnectedDevicesHolder.logRecoveryError(
            functionName, ", ", error?.stackTraceToString()
        )

        // Retry the same call once through the out-of-home API
        val fallbackApi = selectService(NetworkMode.OOH)
        val fallbackMark = TimeSource.Monotonic.markNow()
        val fallbackResponse: Response<*> = k9_2.v(
            runCatching { (fallbackApi as DeviceApi).updateDevice(deviceId, deviceData) }
        )
        val fallbackMillis = fallbackMark.elapsedNow().inWholeMilliseconds
        WifiSessionHelper.logger.info("$functionName Api took $fallbackMillis millisecond(s) to complete!")
        // Whatever the OOH update returns, success or failure, is returned without further checks.
        return fallbackResponse
    }

    /**
     * The log name here is getDeviceTemplate, in a different naming style from the other
     * operations, and it is what appears in the timing and recovery logs.
     */
    suspend fun getDeviceTemplate(
        showHeader: Boolean, showActions: Boolean
    ): Response<*> {
        val functionName = "getDeviceTemplate"

        val primaryApi = resolveApi(this)

        val primaryMark = TimeSource.Monotonic.markNow()
        val primaryResponse: Response<*> = k9_2.v(
            runCatching { (primaryApi as DeviceApi).buildTemplate(showHeader, showActions) }
        )
        val primaryMillis = primaryMark.elapsedNow().inWholeMilliseconds
        WifiSessionHelper.logger.info("$functionName Api took $primaryMillis millisecond(s) to complete!")

        // The template comes back through the same Response wrapper as the other operations, with
        // the same success test.
        if (primaryResponse.isSuccess() || primaryResponse.getThrowable() == null) {
            return primaryResponse
        }

        val throwable = primaryResponse.getThrowable()

        logger?.let {
            LoggerFactory.logException(
                " Exception - ", throwable?.stackTraceToString(), it
            )
        }

        // Off-network, a template failure is returned without a second attempt.
        if (!SharedHelpers.isInHomeNetwork()) {
            return primaryResponse
        }

        logger?.let {
            ConnectedDevicesHolder.logRecoveryStart(
                functionName, " IH API failed. recovering with OOH API", it
            )
        }
        val error = primaryResponse.getThrowable()
        ConnectedDevicesHolder.logRecoveryError(
            functionName, ", ", error?.stackTraceToString()
        )

        // Retry the same call once through the out-of-home API
        val fallbackApi = selectService(NetworkMode.OOH)
        val fallbackMark = TimeSource.Monotonic.markNow()
        val fallbackResponse: Response<*> = k9_2.v(
            runCatching { (fallbackApi as DeviceApi).buildTemplate(showHeader, showActions) }
        )
        val fallbackMillis = fallbackMark.elapsedNow().inWholeMilliseconds
        WifiSessionHelper.logger.info("$functionName Api took $fallbackMillis millisecond(s) to complete!")
        // This fallback template result goes straight to the caller, just as in the other five
        // operations.
        return fallbackResponse
    }

}
