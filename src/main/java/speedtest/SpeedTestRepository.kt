/*
 * Wraps three speed test HTTP calls for one device type: starting a test, polling a test by its
 * transaction id, and fetching past results over a date range. Every call follows the same order:
 * build a GET request from the URL that fetchByKind returns for a key, apply default headers,
 * execute, log metrics, let throwApiError inspect the raw response, then decode a GenericResponse
 * envelope around the payload type. A non-success envelope is logged again with its body and
 * raised as CodedException, and a missing payload raises EmptyBodyException. The transactionId
 * returned by startSpeedTest is the value that pollSpeedTestResult takes.
 */
package speedtest

import app.config2.ConfigManager
import app.dashboard.state.ResponseCodes
import app.network.CodedException
import app.network.EmptyBodyException
import app.network.applyDefaultHeaders
import com.google.crypto.tink.shaded.protobuf.x0_2
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.FWAStartSpeedTestResponse
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.TSSpeedTestHistoryItem as SpeedTestHistoryD
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.SpeedTestResultResponse
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.SpeedTestResultResponseFios
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.SpeedTestResultStatus
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.StartSpeedTestResponse
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.TSSpeedTestHistoryResponse
import com.pelvatix.vz_crsp_sdk_lib.model.common.GenericResponse
import datasource.AbstractDeviceApi
import httpcall.prepareStatement
import httpcore.HttpMethods
import httpcore.takeFrom
import io.ktor.client.request.HttpRequestBuilder as RequestBuilder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt
import kotlin.reflect.KTypeProjection
import kotlin.reflect.javaType
import io.ktor.client.request.parameter
import io.ktor.util.reflect.typeInfoImpl

/**
 * The opt-in is needed because KType.javaType, used when decoding each body, is an experimental
 * standard library API.
 */
@OptIn(ExperimentalStdlibApi::class)
class SpeedTestRepository(type: Int) : AbstractDeviceApi(type) {

    /**
     * Maps the start payload to StartSpeedTestResponse, turning the payload's HTTP-style code into
     * a 0 or 1 response code and passing the test duration through as the callback delay.
     */
    suspend fun startSpeedTest(): StartSpeedTestResponse {
        val url = fetchByKind("speed_test_start_api")
        val request = RequestBuilder()
        takeFrom(request.url, url)
        applyDefaultHeaders(request)
        val httpResponse = prepareStatement(request, HttpMethods.GET, request, client).execute()
        logMetrics(httpResponse, null)
        throwApiError(httpResponse)
        val type = x0_2.r(FWAStartSpeedTestResponse::class.java, KTypeProjection.Companion, GenericResponse::class.java)
        // The decoder is given the Java and Kotlin forms of type together with GenericResponse as
        // the class, and the result is cast unchecked to the envelope with this payload.
        val result = httpResponse.call.body(
            typeInfoImpl(type.javaType, GenericResponse::class, type)
        ) as GenericResponse<FWAStartSpeedTestResponse>
        // logMetrics runs a second time here with the decoded envelope, so a failed business
        // response is recorded with its body before CodedException carries its code and status.
        if (!ResponseCodes.isSuccess(result)) {
            logMetrics(httpResponse, result)
            throw CodedException(result.responseCode, result.responseStatus)
        }
        val data = result.responseData
            ?: throw EmptyBodyException()

        // For example, a payload code of 200 gives responseCode 0, while 202 or 500 gives 1;
        // testDurationInSec is converted with toInt to become the callback delay.
        return StartSpeedTestResponse(
            responseCode = if (data.code.toInt() == 200) 0L else 1L,
            callBackTimeInSeconds = data.testDurationInSec.toInt(),
            transactionId = data.transactionId
        )
    }

    suspend fun pollSpeedTestResult(transactionId: String): SpeedTestResultResponse {
        val url = fetchByKind("speed_test_polling_api")
        val request = RequestBuilder()
        takeFrom(request.url, url)
        applyDefaultHeaders(request)
        // The poll is tied to one test only through this transactionid query parameter.
        request.parameter("transactionid", transactionId)
        val httpResponse = prepareStatement(request, HttpMethods.GET, request, client).execute()
        logMetrics(httpResponse, null)
        throwApiError(httpResponse)
        val type = x0_2.r(SpeedTestResultResponseFios::class.java, KTypeProjection.Companion, GenericResponse::class.java)
        val result = httpResponse.call.body(
            typeInfoImpl(type.javaType, GenericResponse::class, type)
        ) as GenericResponse<SpeedTestResultResponseFios>
        if (!ResponseCodes.isSuccess(result)) {
            logMetrics(httpResponse, result)
            throw CodedException(result.responseCode, result.responseStatus)
        }
        val output = result.responseData
            ?: throw EmptyBodyException()

        val upSpeed = output.testUpSpeed
        val downSpeed = output.testDownSpeed
        // Completed counts as success only when both speeds are present and above zero, so a
        // Completed test reporting 0 download or a missing upload becomes Failure; InProgress
        // always maps to Retry.
        val status = when {
            output.testStatus.equals("Completed", ignoreCase = true) -> {
                if (upSpeed == null || downSpeed == null) {
                    SpeedTestResultStatus.Failure
                } else if (upSpeed > 0 && downSpeed > 0) {
                    SpeedTestResultStatus.Completed
                } else {
                    SpeedTestResultStatus.Failure
                }
            }
            output.testStatus.equals("InProgress", ignoreCase = true) -> {
                SpeedTestResultStatus.Retry
            }
            else -> {
                // For any other testStatus, the payload's code and status decide: code 200 or 0,
                // or a status of Retry in any letter case, keeps polling, while code 500 with
                // status Error gives Failure.
                if (output.code == 200) {
                    SpeedTestResultStatus.Retry
                } else if (output.code == 0) {
                    SpeedTestResultStatus.Retry
                } else if (output.status.equals("Retry", ignoreCase = true)) {
                    SpeedTestResultStatus.Retry
                } else {
                    SpeedTestResultStatus.Failure
                }
            }
        }

        val downSpeedUnit = output.testDownSpeedUnit
        val upSpeedUnit = output.testUpSpeedUnit
        val latency = output.latency
        val latencyUnit = output.latencyUnit
        // If any one of the six speed or latency fields is null, all values are reported as 0 with
        // empty units, so a partial result never mixes real and placeholder numbers; the status
        // computed above is kept either way.
        return if (
            downSpeed == null ||
            downSpeedUnit == null ||
            upSpeed == null ||
            upSpeedUnit == null ||
            latency == null ||
            latencyUnit == null
        ) {
            SpeedTestResultResponse(
                status = status,
                downloadValue = 0,
                downloadUnit = "",
                uploadValue = 0,
                uploadUnit = "",
                latencyValue = 0,
                latencyUnit = "",
                testDate = output.testDate
            )
        } else {
            // Values are rounded to the nearest whole number, so a download of 94.6 becomes 95 and
            // a latency of 12.4 becomes 12.
            SpeedTestResultResponse(
                status = status,
                downloadValue = downSpeed.roundToInt(),
                downloadUnit = downSpeedUnit,
                uploadValue = upSpeed.roundToInt(),
                uploadUnit = upSpeedUnit,
                latencyValue = latency.roundToInt(),
                latencyUnit = latencyUnit,
                testDate = output.testDate
            )
        }
    }

    /**
     * Returns the records list of the history payload, which may be null even when the envelope
     * reports success.
     */
    suspend fun fetchSpeedTestHistory(): List<SpeedTestHistoryD>? {
        val url = fetchByKind("speed_test_history_api")
        val httpClient = client
        val request = RequestBuilder()
        takeFrom(request.url, url)
        applyDefaultHeaders(request)
        // The window runs from the configured number of days back up to today, and both bounds use
        // the same yyyy-MM-dd pattern in the default locale.
        request.parameter("StartDate", getHistoryStartDate())
        val endDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
        request.parameter("EndDate", endDate)
        val httpResponse = prepareStatement(request, HttpMethods.GET, request, httpClient).execute()
        logMetrics(httpResponse, null)
        throwApiError(httpResponse)
        val type = x0_2.r(TSSpeedTestHistoryResponse::class.java, KTypeProjection.Companion, GenericResponse::class.java)
        val result = httpResponse.call.body(
            typeInfoImpl(type.javaType, GenericResponse::class, type)
        ) as GenericResponse<TSSpeedTestHistoryResponse>
        if (!ResponseCodes.isSuccess(result)) {
            logMetrics(httpResponse, result)
            throw CodedException(result.responseCode, result.responseStatus)
        }
        val data = result.responseData
            ?: throw EmptyBodyException()

        return data.records
    }

    // The configured period is a number of days back from today.
    suspend fun getHistoryStartDate(): String {
        // toInt fails with an exception if the configured text is not an integer, and that failure
        // reaches fetchSpeedTestHistory before its request is executed.
        val days = ConfigManager.getConfigText("speed_test_history_period").toInt()
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val calendar = Calendar.getInstance()
        // Calendar.add rolls across month and year boundaries, so a period of 30 counted from the
        // 10th of a month lands in the previous month; a negative configured value moves the start
        // date into the future.
        calendar.add(Calendar.DAY_OF_YEAR, -days)
        return dateFormat.format(calendar.time)
    }
}
