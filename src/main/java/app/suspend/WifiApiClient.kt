/*
 * Reads and changes a device's Wi-Fi settings over Ktor: mesh (SON) state, a single Wi-Fi network,
 * and the list of networks. Each method resolves its URL from a key with fetchByKind, builds a
 * request, runs it through StatementFactory and then applies the same checks in order: logMetrics,
 * throwApiError for transport-level errors, decoding of the GenericResponse wrapper, and a check
 * of its response code. A failing code raises CodedException, and a success with null responseData
 * raises EmptyBodyException. The opt-ins cover the typeOf/javaType reflection and Ktor's internal
 * typeInfoImpl, which build the decode type.
 */
@file:OptIn(ExperimentalStdlibApi::class, io.ktor.util.InternalAPI::class)

package app.suspend

import app.dashboard.state.ResponseCodes
import app.dashboard.util.CommonUtils
import app.network.CodedException
import app.network.EmptyBodyException
import app.network.WifiSessionHelper
import io.ktor.client.request.HttpRequestBuilder as RequestBuilder
import com.pelvatix.vz_crsp_sdk_lib.model.SONSettings
import com.pelvatix.vz_crsp_sdk_lib.model.Wifi
import com.pelvatix.vz_crsp_sdk_lib.model.WifiFields
import com.pelvatix.vz_crsp_sdk_lib.model.WifiUpdateRequest
import com.pelvatix.vz_crsp_sdk_lib.model.common.Body
import com.pelvatix.vz_crsp_sdk_lib.model.common.GenericResponse
import com.pelvatix.vz_crsp_sdk_lib.model.common.ListResponseBody
import io.ktor.http.content.OutgoingContent as BodyMarker
import io.ktor.client.utils.EmptyContent as EmptyBody2
import datasource.AbstractDeviceApi
import datasource.ApiService
import io.ktor.http.HttpMethod
import http.HeaderUtil
import kotlin.reflect.KType
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import statements.StatementFactory
import http.RequestMethod
import io.ktor.client.request.parameter
import io.ktor.util.reflect.typeInfoImpl

class WifiApiClient(handle: Int) : AbstractDeviceApi(handle), ApiService {

    /**
     * Setting useCache to false adds no-cache headers to the GET, so the reply cannot be served
     * from a cache.
     */
    override suspend fun getMesh(useCache: Boolean): SONSettings {
        val url = fetchByKind("get_mesh_api")
        val reqBuilder = RequestBuilder().apply {
            HeaderUtil.setUrl(this.url, url)
            if (!useCache) WifiSessionHelper.setNoCacheHeaders(this)
        }
        val httpCall = StatementFactory.create(reqBuilder, RequestMethod.GET, reqBuilder, client)
        val response = httpCall.execute()
        // The first logMetrics call passes null because the body is not decoded yet. A response
        // whose code is not a success is logged a second time with its parsed wrapper, just before
        // the throw.
        logMetrics(response, null)
        throwApiError(response)

        val reader = response.call
        // The full generic KType is built so the nested Body<SONSettings> can be deserialized. The
        // raw GenericResponse class alone would lose the type arguments.
        val reified: KType = typeOf<GenericResponse<Body<SONSettings>>>()
        val jType = typeInfoImpl(reified.javaType, GenericResponse::class, reified)

        val genericResponse = reader.body(jType) as GenericResponse<Body<SONSettings>>
        if (!ResponseCodes.isSuccess(genericResponse)) {
            logMetrics(response, genericResponse)
            throw CodedException(genericResponse.responseCode, genericResponse.responseStatus)
        }
        // Even when the response code is a success, a missing responseData is treated as an error
        // rather than returned as null.
        val body = genericResponse.responseData ?: throw EmptyBodyException()
        return body.body
    }

    /**
     * Sends SONSettings(enabled) as a PUT and returns the settings echoed back in the response
     * wrapper.
     */
    override suspend fun updateMesh(enabled: Boolean): SONSettings {
        val url = fetchByKind("update_mesh_api")

        val reqBuilder = RequestBuilder().apply {
            HeaderUtil.setUrl(this.url, url)
            val body = SONSettings(enabled)
            // Ready-made OutgoingContent is sent as-is with no bodyType. Any other object gets its
            // type info recorded so the client's serializer can encode it.
            if (body is BodyMarker) {
                this.body = body
                bodyType = null
            } else {
                this.body = body
                val kType = typeOf<SONSettings>()
                CommonUtils.emitTypeInfo(SONSettings::class.java, kType.javaType, kType, this)
            }
        }

        val httpCall = StatementFactory.create(reqBuilder, RequestMethod.PUT, reqBuilder, client)
        val response = httpCall.execute()
        logMetrics(response, null)
        throwApiError(response)

        val reader = response.call
        val reified: KType = typeOf<GenericResponse<Body<SONSettings>>>()
        val jType = typeInfoImpl(reified.javaType, GenericResponse::class, reified)

        val genericResponse = reader.body(jType) as GenericResponse<Body<SONSettings>>
        if (!ResponseCodes.isSuccess(genericResponse)) {
            logMetrics(response, genericResponse)
            throw CodedException(genericResponse.responseCode, genericResponse.responseStatus)
        }
        val resultBody = genericResponse.responseData ?: throw EmptyBodyException()
        return resultBody.body
    }

    /**
     * ssId goes out as the wifiId query parameter, not in the body.
     */
    override suspend fun updateWifi(ssId: Long, wifiRequest: WifiUpdateRequest?): Wifi {
        val url = fetchByKind("update_wifi_api")
        val reqBuilder = RequestBuilder().apply {
            HeaderUtil.setUrl(this.url, url)
            parameter("wifiId", ssId)
            // With a null request the body is EmptyContent, yet the type info for
            // WifiUpdateRequest is still recorded, the same as for a real request object.
            if (wifiRequest == null) {
                body = EmptyBody2
                val kType = typeOf<WifiUpdateRequest>()
                CommonUtils.emitTypeInfo(WifiUpdateRequest::class.java, kType.javaType, kType, this)
            } else if (wifiRequest is BodyMarker) {
                body = wifiRequest
                bodyType = null
            } else {
                body = wifiRequest
                val kType = typeOf<WifiUpdateRequest>()
                CommonUtils.emitTypeInfo(WifiUpdateRequest::class.java, kType.javaType, kType, this)
            }
        }

        val httpCall = StatementFactory.create(reqBuilder, RequestMethod.PUT, reqBuilder, client)
        val response = httpCall.execute()
        logMetrics(response, null)
        throwApiError(response)

        val reader = response.call
        val reified: KType = typeOf<GenericResponse<Body<Wifi>>>()
        val jType = typeInfoImpl(reified.javaType, GenericResponse::class, reified)

        val genericResponse = reader.body(jType) as GenericResponse<Body<Wifi>>
        if (!ResponseCodes.isSuccess(genericResponse)) {
            logMetrics(response, genericResponse)
            throw CodedException(genericResponse.responseCode, genericResponse.responseStatus)
        }
        val body = genericResponse.responseData ?: throw EmptyBodyException()
        return body.body
    }

    /**
     * Returns only the networks whose ids match the known interface types, ordered by the
     * findAndAdd calls below rather than by server order.
     */
    override suspend fun getWifis(useCache: Boolean): List<Wifi> {
        val url = fetchByKind("get_son_wifi_api")
        val reqBuilder = RequestBuilder().apply {
            HeaderUtil.setUrl(this.url, url)
            if (!useCache) WifiSessionHelper.setNoCacheHeaders(this)
        }

        val httpCall = StatementFactory.create(reqBuilder, RequestMethod.GET, reqBuilder, client)
        val response = httpCall.execute()
        logMetrics(response, null)
        throwApiError(response)

        val reader = response.call
        val reified: KType = typeOf<GenericResponse<ListResponseBody<Wifi>>>()
        val jType = typeInfoImpl(reified.javaType, GenericResponse::class, reified)

        val genericResponse = reader.body(jType) as GenericResponse<ListResponseBody<Wifi>>
        if (!ResponseCodes.isSuccess(genericResponse)) {
            logMetrics(response, genericResponse)
            throw CodedException(genericResponse.responseCode, genericResponse.responseStatus)
        }
        // A success code with null responseData raises EmptyBodyException here too, so an empty
        // list is returned only when the nodes match no listed interface.
        val responseData = genericResponse.responseData ?: throw EmptyBodyException()
        // The list sits two levels deep, in ListResponseBody and then its nodes.
        val wifiList = responseData.body.nodes

        val filteredWifiList = mutableListOf<Wifi>()

        // Function to add the first wifi whose id matches
        fun findAndAdd(wifiId: Int) {
            // The interface id is an Int and is widened to Long to compare with wifiId. Only the
            // first node with a given id is taken, so duplicate ids in the reply are dropped.
            val wifi = wifiList.find { it.wifiId == wifiId.toLong() }
            if (wifi != null) {
                filteredWifiList.add(wifi)
            }
        }

        // The result order is fixed: 2.4 GHz, 5 GHz first, 5 GHz second, combined 5 GHz, 6 GHz,
        // guest, IoT, with at most seven entries. For example, nodes returned as [guest, 2.4 GHz,
        // id not listed] yield [2.4 GHz, guest].
        findAndAdd(WifiFields.WifiInterfaceType.INTERFACE_PRIMARY_24GHZ.id)
        findAndAdd(WifiFields.WifiInterfaceType.INTERFACE_PRIMARY_5GHZ1.id)
        findAndAdd(WifiFields.WifiInterfaceType.INTERFACE_PRIMARY_5GHZ2.id)
        findAndAdd(WifiFields.WifiInterfaceType.INTERFACE_PRIMARY_5GHZ_COMBINED.id)
        findAndAdd(WifiFields.WifiInterfaceType.INTERFACE_PRIMARY_6GHZ.id)
        findAndAdd(WifiFields.WifiInterfaceType.INTERFACE_GUEST.id)
        findAndAdd(WifiFields.WifiInterfaceType.INTERFACE_IOT.id)

        // Writes to standard output. The two sizes differ whenever nodes were dropped by the
        // filter.
        println("getWifi:: wifiDetails size [${wifiList.size}] customWifiList size [${filteredWifiList.size}] ")
        // toList hands back a new list, so later changes to the local mutable list cannot reach
        // the caller.
        return filteredWifiList.toList()
    }
}
