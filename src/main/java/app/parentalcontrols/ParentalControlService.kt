/*
 * Implements the parental-control backend as HTTP calls through a shared Ktor client. Each method
 * fetches a header credential by a string key, builds a request with those headers, executes it,
 * logs the raw response and then checks it. The list, details, create, update and delete calls
 * decode a GenericResponse envelope. They throw CodedException when ResponseCodes rejects the
 * envelope and EmptyBodyException when it holds no data, and otherwise return that data. The pause
 * and unpause calls decode nothing and leave the verdict to executeChecked.
 */
@file:OptIn(io.ktor.util.InternalAPI::class)

package app.parentalcontrols

import io.ktor.client.request.HttpRequestBuilder as RequestBuilder
import com.google.android.gms.internal.mlkit_vision_barcode.j9_2
import com.google.android.gms.internal.mlkit_vision_barcode.k9_2
import com.google.crypto.tink.shaded.protobuf.x0_2
import com.pelvatix.vz_crsp_sdk_lib.model.common.GenericResponse
import com.pelvatix.vz_crsp_sdk_lib.model.common.ListResponseBody
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.CreateParentalControlRequest
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.CreateParentalControlResponseData
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.DeleteParentalControlResponseData
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.ParentalControlDetailsResponse
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.ParentalControlListResponse
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.PauseInternetRequestData
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.UnpauseInternetRequestData
import io.ktor.http.content.OutgoingContent as BodyMarker
import io.ktor.client.utils.EmptyContent as EmptyBody2
import datasource.AbstractDeviceApi
import datasource.BaseDataSource
import io.ktor.http.HttpMethod
import http.HeaderUtil
import io.ktor.client.request.forms.MultiPartFormDataContent as MultipartBody
import app.network.CodedException
import app.network.EmptyBodyException
import app.network.setNoCacheHeaders as noCacheHeaders
import io.ktor.client.statement.HttpStatement
import requests.announce
import app.schedule.PredicateAction
import app.dashboard.state.ResponseCodes
import app.dashboard.util.CommonUtils as SharedUtils
import io.ktor.client.call.body
import kotlin.reflect.KTypeProjection
import kotlin.reflect.jvm.javaType
import kotlin.reflect.typeOf
import io.ktor.client.request.parameter
import io.ktor.util.reflect.typeInfoImpl

class ParentalControlService : AbstractDeviceApi(1), ParentalControlBackend {
    override suspend fun getParentalControlList(useCache: Boolean): List<ParentalControlListResponse> {
        // The key selects the credential for this endpoint, and it is applied to the request's url
        // builder before any other option is set.
        val headerCredential = fetchByKind("get_parental_api")

        val request = RequestBuilder().apply {
            HeaderUtil.addHeaders(url, headerCredential)

            // No-cache headers are added only when the caller asks to bypass the cache; with
            // useCache true the request goes out without them.
            if (!useCache) {
                noCacheHeaders()
            }
        }

        // The HTTP method is passed to announce here instead of being set inside apply, unlike the
        // multipart create and update calls.
        val response = request.announce(HttpMethod.Get, request, client)
            .execute()
        // The raw response is logged with a null envelope before checkResponse runs, so a failure
        // there still leaves a log entry; the decoded envelope is logged a second time only when
        // its code is rejected.
        logResponse(response, null)
        checkResponse(response)

        // The reflected type is assembled from the item, list-body and envelope classes, matching
        // the cast below: GenericResponse<ListResponseBody<ParentalControlListResponse>>.
        val type = x0_2.s(ParentalControlListResponse::class.java, KTypeProjection.Companion, ListResponseBody::class.java, GenericResponse::class.java)
        // Passing both the Java type and the KType lets the body decoder see the full generic type
        // rather than a bare GenericResponse; the cast itself cannot check the type arguments at
        // runtime.
        val result = response.call.body(typeInfoImpl(type.javaType, GenericResponse::class, type)) as GenericResponse<ListResponseBody<ParentalControlListResponse>>
        // An envelope that decodes cleanly can still report failure, and its responseCode and
        // responseStatus become the thrown exception.
        if (!ResponseCodes.isSuccess(result)) {
            logResponse(response, result)
            throw CodedException(result.responseCode, result.responseStatus)
        }
        // A successful envelope with null responseData counts as an error rather than an empty
        // list, while an empty nodes list is returned as it is.
        val data = result.responseData ?: throw EmptyBodyException()
        return data.body.nodes
    }

    override suspend fun createParentalControl(body: CreateParentalControlRequest): CreateParentalControlResponseData {
        val headerCredential = fetchByKind("create_parental_api")

        // The request model is wrapped in a form part with 0 here, while update passes 1 for the
        // same model, so that integer is the only difference in how the two bodies are built.
        val multipartForm = k9_2.g(CreateParentalControlFormPart(body, 0))

        val request = RequestBuilder().apply {
            method = HttpMethod.Post
            this.body = MultipartBody(multipartForm)
            // bodyType is cleared because multipart form content is already outgoing content and
            // needs no type for conversion.
            bodyType = null
            HeaderUtil.addHeaders(url, headerCredential)
            method = HttpMethod.Post
        }

        // Unlike the GET and DELETE calls, the statement is built straight from the finished
        // builder, so the method set inside apply is the one sent.
        val response = HttpStatement(request, client)
            .execute()
        logResponse(response, null)
        checkResponse(response)

        // Here the envelope has a single level of nesting,
        // GenericResponse<CreateParentalControlResponseData>, so no list-body class is involved.
        val type = x0_2.r(CreateParentalControlResponseData::class.java, KTypeProjection.Companion, GenericResponse::class.java)
        val result = response.call.body(typeInfoImpl(type.javaType, GenericResponse::class, type)) as GenericResponse<CreateParentalControlResponseData>
        if (!ResponseCodes.isSuccess(result)) {
            logResponse(response, result)
            throw CodedException(result.responseCode, result.responseStatus)
        }
        return result.responseData ?: throw EmptyBodyException()
    }

    override suspend fun deleteParentalControl(parentalControlId: String): DeleteParentalControlResponseData {
        val headerCredential = fetchByKind("delete_parental_api")

        val request = RequestBuilder().apply {
            HeaderUtil.addHeaders(url, headerCredential)
            // The id travels as a query parameter, and an empty id is still sent as an empty
            // parameter value.
            parameter("parentalControlId", parentalControlId)
        }

        val response = request.announce(HttpMethod.Delete, request, client)
            .execute()
        logResponse(response, null)
        checkResponse(response)

        val type = x0_2.r(DeleteParentalControlResponseData::class.java, KTypeProjection.Companion, GenericResponse::class.java)
        val result = response.call.body(typeInfoImpl(type.javaType, GenericResponse::class, type)) as GenericResponse<DeleteParentalControlResponseData>
        if (!ResponseCodes.isSuccess(result)) {
            logResponse(response, result)
            throw CodedException(result.responseCode, result.responseStatus)
        }
        return result.responseData ?: throw EmptyBodyException()
    }

    /**
     * Sent with PUT, while pauseInternet uses POST; otherwise the body handling is the same apart
     * from the data class.
     */
    override suspend fun unpauseInternet(body: UnpauseInternetRequestData?) {
        val headerCredential = fetchByKind("unpause_internet_api")

        val postObject = RequestBuilder().apply {
            HeaderUtil.addHeaders(url, headerCredential)

            // A missing body is sent as an empty body; ready-made content carries no body type
            if (body == null) {
                this.body = EmptyBody2
                val type = typeOf<UnpauseInternetRequestData>()
                // Even the empty body is given the request data's class, Java type and KType.
                SharedUtils.setBodyType(UnpauseInternetRequestData::class.java, type.javaType, type, this)
            } else if ((body as Any) is BodyMarker) {
                this.body = body
                bodyType = null
            } else {
                this.body = body
                val type = typeOf<UnpauseInternetRequestData>()
                SharedUtils.setBodyType(UnpauseInternetRequestData::class.java, type.javaType, type, this)
            }
        }

        val response = postObject.announce(HttpMethod.Put, postObject, client)
            .execute()
        logResponse(response, null)
        // No envelope is decoded here, so only executeChecked decides whether the call failed.
        executeChecked(response)
    }

    override suspend fun pauseInternet(body: PauseInternetRequestData?) {
        val headerCredential = fetchByKind("pause_internet_api")

        val jsonObject = RequestBuilder().apply {
            HeaderUtil.addHeaders(url, headerCredential)

            // A missing body is sent as an empty body; ready-made content carries no body type
            if (body == null) {
                this.body = EmptyBody2
                val type = typeOf<PauseInternetRequestData>()
                SharedUtils.setBodyType(PauseInternetRequestData::class.java, type.javaType, type, this)
            } else if ((body as Any) is BodyMarker) {
                this.body = body
                bodyType = null
            } else {
                this.body = body
                val type = typeOf<PauseInternetRequestData>()
                SharedUtils.setBodyType(PauseInternetRequestData::class.java, type.javaType, type, this)
            }
        }

        // POST here, against the PUT of unpauseInternet; the body and header steps above are
        // otherwise the same.
        val response = jsonObject.announce(HttpMethod.Post, jsonObject, client)
            .execute()
        logResponse(response, null)
        executeChecked(response)
    }

    override suspend fun updateParentalControl(body: CreateParentalControlRequest, parentalControlId: String): CreateParentalControlResponseData {
        val headerCredential = fetchByKind("update_parental_api")

        // Passing 1 instead of create's 0 is the only change to the form part built from the same
        // request model.
        val multipartForm = k9_2.g(CreateParentalControlFormPart(body, 1))

        val request = RequestBuilder().apply {
            method = HttpMethod.Post
            this.body = MultipartBody(multipartForm)
            bodyType = null
            HeaderUtil.addHeaders(url, headerCredential)
            // The method is assigned twice in this builder, and the later PUT is the one the
            // statement executes.
            method = HttpMethod.Put
            // The id is handed to j9_2.t inside a PredicateAction with 10, and unlike the delete
            // and details calls it is not added as a query parameter.
            j9_2.t(this, PredicateAction(parentalControlId, 10))
        }

        val response = HttpStatement(request, client)
            .execute()
        logResponse(response, null)
        checkResponse(response)

        val type = x0_2.r(CreateParentalControlResponseData::class.java, KTypeProjection.Companion, GenericResponse::class.java)
        val result = response.call.body(typeInfoImpl(type.javaType, GenericResponse::class, type)) as GenericResponse<CreateParentalControlResponseData>
        if (!ResponseCodes.isSuccess(result)) {
            logResponse(response, result)
            throw CodedException(result.responseCode, result.responseStatus)
        }
        return result.responseData ?: throw EmptyBodyException()
    }

    override suspend fun getParentalControlDetails(parentalControlId: String, useCache: Boolean): ParentalControlDetailsResponse {
        val headerCredential = fetchByKind("get_parental_details_api")

        val request = RequestBuilder().apply {
            HeaderUtil.addHeaders(url, headerCredential)

            if (!useCache) {
                noCacheHeaders()
            }

            // The details call combines the list call's optional no-cache headers with the delete
            // call's id query parameter.
            parameter("parentalControlId", parentalControlId) }

        val response = request.announce(HttpMethod.Get, request, client)
            .execute()
        logResponse(response, null)
        checkResponse(response)

        val type = x0_2.r(ParentalControlDetailsResponse::class.java, KTypeProjection.Companion, GenericResponse::class.java)
        val result = response.call.body(typeInfoImpl(type.javaType, GenericResponse::class, type)) as GenericResponse<ParentalControlDetailsResponse>
        if (!ResponseCodes.isSuccess(result)) {
            logResponse(response, result)
            throw CodedException(result.responseCode, result.responseStatus)
        }
        return result.responseData ?: throw EmptyBodyException()
    }

    val lazyCache: Lazy<*> = SharedUtils.createLazy<Any?>(16)


}
