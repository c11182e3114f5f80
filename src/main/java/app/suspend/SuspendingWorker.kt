/*
 * Every call follows one path: it resolves an address with fetchByKind, sets it on a new
 * RequestBuilder through HeaderUtil.setUrl, and passes the builder to StatementFactory.create with
 * GET or PUT and the inherited client. It then executes the call, records performance and runs
 * throwApiError on the raw response. The body is read as a GenericResponse using type info built
 * for the expected payload, and a failing response code is recorded a second time, with the parsed
 * container, before a CodedException is thrown. A null responseData throws EmptyBodyException;
 * otherwise the inner payload is unwrapped and returned. The class declares no fields, so all
 * shared state comes from AbstractDeviceApi for the given index.
 */
@file:OptIn(ExperimentalStdlibApi::class, io.ktor.util.InternalAPI::class)

package app.suspend

import app.dashboard.state.ResponseCodes
import app.dashboard.util.CommonUtils
import app.network.CodedException
import app.network.EmptyBodyException
import app.network.WifiSessionHelper
import statements.StatementFactory
import http.RequestMethod
import com.google.crypto.tink.shaded.protobuf.x0_2
import com.pelvatix.vz_crsp_sdk_lib.model.MeshConfig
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
import serialization.JsonSerializer2
import kotlin.reflect.KTypeProjection
import kotlin.reflect.jvm.javaType
import kotlin.reflect.typeOf
import io.ktor.client.request.HttpRequestBuilder as RequestBuilder
import io.ktor.http.contentType
import io.ktor.client.request.parameter
import io.ktor.util.reflect.typeInfoImpl

/**
 * Reads and updates the SON/mesh settings and the Wi-Fi networks over HTTP.
 * Each call resolves its address by key, sends the request, records the
 * response and throws [CodedException] when the response reports a failure.
 */
class SuspendingWorker(
    index: Int,
) : AbstractDeviceApi(index), ApiService {

    /**
     * Returns the SONSettings carried inside a Body, typed as Any; isRefresh only decides whether
     * WifiSessionHelper.setNoCacheHeaders is applied to the request.
     */
    override suspend fun getMesh(isRefresh: Boolean): Any {
        val key = fetchByKind("get_mesh_api")
        val builder = RequestBuilder()
        HeaderUtil.setUrl(builder.url, key)
        if (!isRefresh) WifiSessionHelper.setNoCacheHeaders(builder)

        val pipe = StatementFactory.create(builder, RequestMethod.GET, builder, client)
        val callResponse = pipe.execute()
        // The call is recorded before throwApiError runs, so a response that throwApiError rejects
        // has already been recorded; null stands in for the container because nothing has been
        // parsed yet.
        recordPerformance(callResponse, null)
        throwApiError(callResponse)
        val reader = callResponse.call

        val rawType = x0_2.s(
            SONSettings::class.java,
            KTypeProjection.Companion,
            Body::class.java,
            GenericResponse::class.java,
        )
        // reader.body uses this type info, with the Java form of the type built above and
        // GenericResponse as its class, to deserialize the nested payload rather than a bare
        // GenericResponse.
        val reified = typeInfoImpl(rawType.javaType, GenericResponse::class, rawType)

        val container = reader.body(reified) as GenericResponse<*>
        // ResponseCodes.isSuccess checks the code inside the parsed body, so a response that
        // passed throwApiError can still fail here; this second recordPerformance call includes
        // the container before the code and status are thrown.
        if (!ResponseCodes.isSuccess(container)) {
            recordPerformance(callResponse, container)
            throw CodedException(container.responseCode, container.responseStatus)
        }

        // A successful code with null responseData counts as an error instead of returning null.
        val data = container.responseData ?: throw EmptyBodyException()
        @Suppress("UNCHECKED_CAST")
        val body = (data as Body<SONSettings>).body
        @Suppress("USELESS_CAST")
        return body as Any
    }

    /**
     * Wraps the Boolean in a MeshConfig and sends it as a JSON PUT; the responseData is returned
     * as parsed, without the Body unwrapping that getMesh does.
     */
    override suspend fun updateMesh(body: Boolean): Any {
        val token = fetchByKind("update_mesh_api")
        val builder = RequestBuilder()
        HeaderUtil.setUrl(builder.url, token)
        builder.contentType(JsonSerializer2.DEFAULT)

        val payload: Any = MeshConfig(body)
        // A payload that is already OutgoingContent is sent as it is, with no body type; any other
        // object gets type info from CommonUtils.emitTypeInfo, which the client needs to serialize
        // it for the JSON content type set above.
        if (payload is BodyMarker) {
            builder.body = payload
            builder.bodyType = null
        } else {
            builder.body = payload
            val ref = typeOf<MeshConfig>()
            CommonUtils.emitTypeInfo(MeshConfig::class.java, ref.javaType, ref, builder)
        }

        val pipe = StatementFactory.create(builder, RequestMethod.PUT, builder, client)
        val callResponse = pipe.execute()
        recordPerformance(callResponse, null)
        throwApiError(callResponse)
        val reader = callResponse.call

        // Unlike the other calls, this type names no Body class, which matches returning
        // responseData without unwrapping it.
        val rawType = x0_2.r(
            SONSettings::class.java,
            KTypeProjection.Companion,
            GenericResponse::class.java,
        )
        val reified = typeInfoImpl(rawType.javaType, GenericResponse::class, rawType)

        val container = reader.body(reified) as GenericResponse<*>
        if (!ResponseCodes.isSuccess(container)) {
            recordPerformance(callResponse, container)
            throw CodedException(container.responseCode, container.responseStatus)
        }

        val data = container.responseData ?: throw EmptyBodyException()
        @Suppress("USELESS_CAST")
        return data as Any
    }

    /**
     * Sends the update for the network named by wifId, added as the wifiId query parameter, and
     * returns the Wifi taken from the response's Body.
     */
    override suspend fun updateWifi(wifId: Long, body: WifiUpdateRequest?): Any {
        val key = fetchByKind("update_wifi_api")
        val builder = RequestBuilder()
        HeaderUtil.setUrl(builder.url, key)
        builder.parameter("wifiId", wifId)

        // A null request sends EmptyContent, still tagged with WifiUpdateRequest type info; a
        // non-null request goes through the same OutgoingContent check as updateMesh.
        if (body == null) {
            builder.body = EmptyBody2
            val ref = typeOf<WifiUpdateRequest>()
            CommonUtils.emitTypeInfo(WifiUpdateRequest::class.java, ref.javaType, ref, builder)
        } else if ((body as Any) is BodyMarker) {
            builder.body = body
            builder.bodyType = null
        } else {
            builder.body = body
            val ref = typeOf<WifiUpdateRequest>()
            CommonUtils.emitTypeInfo(WifiUpdateRequest::class.java, ref.javaType, ref, builder)
        }

        val pipe = StatementFactory.create(builder, RequestMethod.PUT, builder, client)
        val callResponse = pipe.execute()
        recordPerformance(callResponse, null)
        throwApiError(callResponse)
        val reader = callResponse.call

        val rawType = x0_2.s(
            Wifi::class.java,
            KTypeProjection.Companion,
            Body::class.java,
            GenericResponse::class.java,
        )
        val reified = typeInfoImpl(rawType.javaType, GenericResponse::class, rawType)

        val container = reader.body(reified) as GenericResponse<*>
        if (!ResponseCodes.isSuccess(container)) {
            recordPerformance(callResponse, container)
            throw CodedException(container.responseCode, container.responseStatus)
        }

        val data = container.responseData ?: throw EmptyBodyException()
        @Suppress("UNCHECKED_CAST")
        val wifi = (data as Body<Wifi>).body
        @Suppress("USELESS_CAST")
        return wifi as Any
    }

    /**
     * Returns the networks in a fixed order of interface type instead of the order the response
     * gives.
     */
    override suspend fun getWifis(isRefresh: Boolean): List<Wifi> {
        val key = fetchByKind("get_wifi_api")
        val builder = RequestBuilder()
        HeaderUtil.setUrl(builder.url, key)
        if (!isRefresh) WifiSessionHelper.setNoCacheHeaders(builder)

        val pipe = StatementFactory.create(builder, RequestMethod.GET, builder, client)
        val callResponse = pipe.execute()
        recordPerformance(callResponse, null)
        throwApiError(callResponse)
        val reader = callResponse.call

        val rawType = x0_2.s(
            Wifi::class.java,
            KTypeProjection.Companion,
            ListResponseBody::class.java,
            GenericResponse::class.java,
        )
        val reified = typeInfoImpl(rawType.javaType, GenericResponse::class, rawType)

        val container = reader.body(reified) as GenericResponse<*>
        if (!ResponseCodes.isSuccess(container)) {
            recordPerformance(callResponse, container)
            throw CodedException(container.responseCode, container.responseStatus)
        }

        val dataWrapper = container.responseData ?: throw EmptyBodyException()
        @Suppress("UNCHECKED_CAST")
        val unwrapped = dataWrapper as ListResponseBody<Wifi>
        @Suppress("USELESS_CAST")
        val all: List<Wifi> = unwrapped.body.nodes as List<Wifi>
        // Orders the networks by interface type; types that are missing are skipped.
        val filtered = mutableListOf<Wifi>()
        // Each ID is widened to Long before it is compared with wifiId. Because find returns the
        // first match, a duplicate ID keeps only the network that comes first in the response, and
        // networks whose ID matches none of the nine types are dropped. For example, a response
        // ordered guest then primary 2.4 GHz comes back as primary 2.4 GHz then guest.
        all.find { it.wifiId == WifiFields.WifiInterfaceType.INTERFACE_PRIMARY_24GHZ.value().toLong() }?.let { filtered.add(it) }
        all.find { it.wifiId == WifiFields.WifiInterfaceType.INTERFACE_PRIMARY_5GHZ1.value().toLong() }?.let { filtered.add(it) }
        all.find { it.wifiId == WifiFields.WifiInterfaceType.INTERFACE_PRIMARY_5GHZ2.value().toLong() }?.let { filtered.add(it) }
        all.find { it.wifiId == WifiFields.WifiInterfaceType.INTERFACE_PRIMARY_5GHZ_COMBINED.value().toLong() }?.let { filtered.add(it) }
        all.find { it.wifiId == WifiFields.WifiInterfaceType.INTERFACE_PRIMARY_6GHZ.value().toLong() }?.let { filtered.add(it) }
        all.find { it.wifiId == WifiFields.WifiInterfaceType.INTERFACE_SON.value().toLong() }?.let { filtered.add(it) }
        all.find { it.wifiId == WifiFields.WifiInterfaceType.INTERFACE_GUEST.value().toLong() }?.let { filtered.add(it) }
        all.find { it.wifiId == WifiFields.WifiInterfaceType.INTERFACE_GUEST1.value().toLong() }?.let { filtered.add(it) }
        all.find { it.wifiId == WifiFields.WifiInterfaceType.INTERFACE_IOT.value().toLong() }?.let { filtered.add(it) }
        // toList returns a new read-only list separate from the mutable one built above; it is
        // empty when no ID matches.
        return filtered.toList()
    }
}
