/*
 * Sends parental control requests (create, update, delete, list, details, pause and unpause
 * internet) through the inherited client, each to a URL that getCustomUrl looks up by a key. The
 * calls that return data all follow one path: send the request, log metrics with no body, pass the
 * raw response to throwApiError, decode a GenericResponse envelope, and, if ResponseCodes rejects
 * it, log again with the envelope and throw CodedException. A null responseData becomes
 * EmptyBodyException. Pause and unpause decode nothing and hand the raw response to
 * executeChecked. The only state the class holds is its delegated logger.
 */
package app.parentalcontrols

import app.dashboard.state.ResponseCodes
import app.dashboard.util.CommonUtils
import app.network.CodedException
import app.network.EmptyBodyException
import app.network.setNoCacheHeaders
import com.pelvatix.vz_crsp_sdk_lib.model.common.Body
import com.pelvatix.vz_crsp_sdk_lib.model.common.GenericResponse
import com.pelvatix.vz_crsp_sdk_lib.model.common.ListResponseBody
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.CreateParentalControlRequest
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.CreateParentalControlResponseData
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.DeleteParentalControlResponseData
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.ParentalControlDetailsResponse
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.ParentalControlListResponse
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.PauseInternetRequestData
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.UnpauseInternetRequestData
import datasource.AbstractDeviceApi
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import logging3.LogSink

/**
 * Implementation of [BootUpContinuation] that calls the parental control endpoints.
 */
class ParentalControlApi: AbstractDeviceApi(), BootUpContinuation {
    /**
     * The LogSink is obtained through the delegate that CommonUtils.createLazy returns, not built
     * in the constructor.
     */
    override val logger: LogSink by CommonUtils.createLazy<LogSink>(15)

    /**
     * Returns the inner body of the decoded envelope, so the caller never sees responseCode or
     * responseStatus on success.
     */
    @Throws(Exception::class)
    override suspend fun createParentalControl(createParentalControlRequest: CreateParentalControlRequest): CreateParentalControlResponseData {
        val url = getCustomUrl("create_parental_api")

        val updateResponse = client.post(url) {
            // Copy of the request without the image bytes, which a JSON body does not carry
            val requestBodyDto = createParentalControlRequest.copy(image = null)
            // The fresh copy is sent instead of the caller's object, so the caller's request still
            // holds its image after this call.
            setBody(requestBodyDto)
        }
        logMetrics(updateResponse, null)

        // Runs on the raw response before any decoding, and the envelope is read only if this
        // returns normally.
        throwApiError(updateResponse)

        val response = updateResponse.body<GenericResponse<Body<CreateParentalControlResponseData>>>()
        if (!ResponseCodes.isSuccess(response)) {
            // Metrics are logged a second time only on this failure path, this time with the
            // decoded envelope instead of null.
            logMetrics(updateResponse, response)
            throw CodedException(response.responseCode, response.responseStatus)
        }

        // The elvis throw turns a missing responseData into EmptyBodyException, and otherwise one
        // level of wrapping is removed.
        return (response.responseData ?: throw EmptyBodyException()).body
    }



    /**
     * Same send, check and decode sequence as createParentalControl, but it uses PUT and names the
     * target record by id.
     */
    @Throws(Exception::class)
    override suspend fun updateParentalControl(
            createParentalControlRequest: CreateParentalControlRequest?,
            parentalControlId: String): CreateParentalControlResponseData {
        val url = getCustomUrl("update_parental_api")

        val updateResponse = client.put(url) {
            // The id goes into the URL's query string under the key held in PARENTAL_CONTROL_ID,
            // not into the body.
            parameter(PARENTAL_CONTROL_ID, parentalControlId)
            // The request is sent as given, image included, unlike createParentalControl, which
            // clears image on a copy first.
            setBody(createParentalControlRequest)
        }
        logMetrics(updateResponse, null)

        throwApiError(updateResponse)

        val response = updateResponse.body<GenericResponse<Body<CreateParentalControlResponseData>>>()
        if (!ResponseCodes.isSuccess(response)) {
            logMetrics(updateResponse, response)
            throw CodedException(response.responseCode, response.responseStatus)
        }

        return (response.responseData ?: throw EmptyBodyException()).body
    }


    /**
     * Returns Unit, and no envelope is decoded here, unlike the calls that return data.
     */
    @Throws(Exception::class)
    override suspend fun pauseInternet(pauseInternetReqData: PauseInternetRequestData?) {
        val url = getCustomUrl("pause_internet_api")

        val pauseInternetResponse = client.post(url) {
            setBody(pauseInternetReqData)
        }
        logMetrics(pauseInternetResponse, null)
        // No body is read and nothing is returned; any failure has to surface through
        // executeChecked.
        executeChecked(pauseInternetResponse)
    }



    @Throws(Exception::class)
    override suspend fun getParentalControls(isCacheFlow: Boolean):List<ParentalControlListResponse> {
        val url = getCustomUrl("get_parental_api")
        val getParentalAPIResponse = client.get(url) {
            // With isCacheFlow true the request goes out with no extra headers, and the same rule
            // holds in getParentalControlDetails.
            if(!isCacheFlow) {
                setNoCacheHeaders()
            }
        }

        logMetrics(getParentalAPIResponse, null)

        throwApiError(getParentalAPIResponse)

        val response = getParentalAPIResponse.body<GenericResponse<ListResponseBody<ParentalControlListResponse>>>()

        if (!ResponseCodes.isSuccess(response)) {
            logMetrics(getParentalAPIResponse, response)
            throw CodedException(response.responseCode, response.responseStatus)
        }
        // Two wrappers are removed here, the envelope's responseData and then the list body, to
        // reach its nodes.
        return (response.responseData ?: throw EmptyBodyException()).body.nodes
    }

    /**
     * Uses PUT where pauseInternet uses POST, and sends no query parameter, so the id travels only
     * inside the body.
     */
    @Throws(Exception::class)
    override suspend fun unpauseInternet(unpauseInternetRequest: UnpauseInternetRequestData?) {
        // A null request is logged with a null id and the call is still sent.
        logger.info("unpauseInternet VZSDK API called for parental id " + unpauseInternetRequest?.parentalControlId)
        val url = getCustomUrl("unpause_internet_api")
        val unpauseInternetResponse = client.put(url) {
            setBody(unpauseInternetRequest)
        }

        logMetrics(unpauseInternetResponse, null)
        executeChecked(unpauseInternetResponse)
    }


    /**
     * Identifies the record only by the query parameter and sends no body, then decodes the same
     * kind of envelope as the other calls.
     */
    @Throws(Exception::class)
    override suspend fun deleteParentalControl(parentalControlId: String): DeleteParentalControlResponseData {
        val url = getCustomUrl("delete_parental_api")

        val deleteResponse = client.delete(url) {
            parameter(PARENTAL_CONTROL_ID, parentalControlId)
        }

        logMetrics(deleteResponse, null)

        throwApiError(deleteResponse)

        val response = deleteResponse.body<GenericResponse<Body<DeleteParentalControlResponseData>>>()

        if (!ResponseCodes.isSuccess(response)) {
            logMetrics(deleteResponse, response)
            throw CodedException(response.responseCode, response.responseStatus)
        }
        return (response.responseData ?: throw EmptyBodyException()).body
    }

    @Throws(Exception::class)
    override suspend fun getParentalControlDetails(parentalControlId: String?, isCacheFlow: Boolean): ParentalControlDetailsResponse? {

        val url = getCustomUrl("get_parental_details_api")

        val getParentalDetailsResponse = client.get(url) {
            if(!isCacheFlow) {
                setNoCacheHeaders()
            }

            // The id is nullable here, and Ktor's parameter adds nothing to the URL when the value
            // is null, so a null id sends the request without it.
            parameter(PARENTAL_CONTROL_ID, parentalControlId)
        }

       logMetrics(getParentalDetailsResponse, null)

        throwApiError(getParentalDetailsResponse)

        val response = getParentalDetailsResponse.body<GenericResponse<Body<ParentalControlDetailsResponse>>>()

        if (!ResponseCodes.isSuccess(response)) {
            logMetrics(getParentalDetailsResponse, response)
            throw CodedException(response.responseCode, response.responseStatus)
        }

        return (response.responseData ?: throw EmptyBodyException()).body
    }

    companion object {
        /**
         * Shared query key for update, delete and details, so all three name the record the same
         * way.
         */
        private const val PARENTAL_CONTROL_ID = "parentalControlId"
    }
}
