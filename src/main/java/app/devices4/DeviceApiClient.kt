/*
 * Talks to a device-management HTTP API to list, fetch, update and delete devices, and also builds
 * a fixed display template without any network call. Each network method runs the same steps in
 * order: get a value from fetchByKind, copy it into the request URL, execute the request through
 * StatementFactory with the inherited client, log the raw response, call throwApiError, decode the
 * body into a GenericResponse wrapper, check it with isSuccess, then unwrap responseData.
 * getPrintableDevices reuses getDevices and filters its result. A failure at any step ends the
 * call with an exception instead of a partial result.
 */
package app.devices4

import app.json.JsonCodec
import app.network.CodedException
import app.network.EmptyBodyException
import app.network.WifiSessionHelper
import typeinfo.TypeInfoHelper
import com.google.crypto.tink.shaded.protobuf.x0_2
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.request.DeviceUpdateRequest
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.request.UpdateDeviceDetails
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.DeviceDetails
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.DeviceUpdateResponseBody
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.EQTemplate
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.EQTemplateAction
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.EQTemplateDescription
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.EQTemplateHeader
import com.pelvatix.vz_crsp_sdk_lib.model.DeleteDeviceResponse
import com.pelvatix.vz_crsp_sdk_lib.model.common.Body
import com.pelvatix.vz_crsp_sdk_lib.model.common.GenericResponse
import com.pelvatix.vz_crsp_sdk_lib.model.common.ListResponseBody
import io.ktor.http.content.OutgoingContent as BodyMarker
import io.ktor.client.utils.EmptyContent as EmptyBody2
import datasource.AbstractDeviceApi
import datasource.DeviceApi
import statements.StatementFactory
import io.ktor.client.call.body
import io.ktor.http.HttpMethod
import http.HeaderUtil
import io.ktor.client.request.HttpRequestBuilder as RequestBuilder
import xq.BuiltinSerializers
import app.dashboard.state.ResponseCodes as ResponseChecks
import kotlin.reflect.KTypeProjection
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import io.ktor.client.request.parameter
import io.ktor.util.reflect.typeInfoImpl

@OptIn(ExperimentalStdlibApi::class, io.ktor.util.InternalAPI::class)
class DeviceApiClient(
    id: Int,
) : AbstractDeviceApi(id), DeviceApi {

    override suspend fun getDevices(noCache: Boolean): List<DeviceDetails> {
        // The value for the "get_devices_api" kind supplies the request URL through
        // HeaderUtil.takeFrom, so each operation reaches its endpoint only through its own kind
        // string.
        val token = fetchByKind("get_devices_api")
        val req = RequestBuilder().apply {
            HeaderUtil.takeFrom(url, token)
            if (noCache) {
                WifiSessionHelper.setNoCacheHeaders(this)
            }
        }
        val res = StatementFactory.create(req, HttpMethod.Get, req, client).execute()
        // The response is logged before throwApiError runs and before decoding, so it is recorded
        // whatever follows.
        logMetrics(res, null)
        throwApiError(res)
        // The type built here is passed to typeInfoImpl together with GenericResponse::class, and
        // the cast on the next line assumes it describes
        // GenericResponse<ListResponseBody<DeviceDetails>>; a change to the response shape needs
        // both lines changed together.
        val type = x0_2.s(DeviceDetails::class.java, KTypeProjection.Companion, ListResponseBody::class.java, GenericResponse::class.java)
        val wrapper = res.call.body(typeInfoImpl(type.javaType, GenericResponse::class, type)) as GenericResponse<ListResponseBody<DeviceDetails>>
        // A decoded wrapper that fails isSuccess is logged a second time with the wrapper, then
        // rethrown as CodedException carrying the server's code and message.
        if (!ResponseChecks.isSuccess(wrapper)) {
            logMetrics(res, wrapper)
            throw CodedException(wrapper.responseCode, wrapper.responseStatus)
        }
        // A wrapper can pass isSuccess and still have no responseData; that case throws
        // EmptyBodyException instead of returning an empty list.
        val data = wrapper.responseData ?: throw EmptyBodyException()
        // Only the nodes list inside the body is returned; the other fields of the list wrapper
        // are dropped.
        return data.body.nodes
    }

    override suspend fun getPrintableDevices(noCache: Boolean): List<DeviceDetails> {
        val devices = getDevices(noCache)
        // Keeps only devices for which isWirelessFiveOrSixGhz returns true, so this call raises
        // every error that getDevices raises and uses its noCache handling.
        return devices.filter { WifiSessionHelper.isWirelessFiveOrSixGhz(it) }
    }

    override suspend fun getDevice(macAddr: String, noCache: Boolean): DeviceDetails {
        val token = fetchByKind("get_device_api")
        val req = RequestBuilder().apply {
            HeaderUtil.takeFrom(url, token)
            if (!noCache) {
                WifiSessionHelper.setNoCacheHeaders(this)
            }
            // The MAC address is sent as the "MACAddress" query parameter rather than as part of
            // the path.
            parameter("MACAddress", macAddr)
        }
        val res = StatementFactory.create(req, HttpMethod.Get, req, client).execute()
        logMetrics(res, null)
        throwApiError(res)
        // Same decoding as getDevices, but a single Body wrapper replaces ListResponseBody, so one
        // DeviceDetails comes back.
        val type = x0_2.s(DeviceDetails::class.java, KTypeProjection.Companion, Body::class.java, GenericResponse::class.java)
        val wrapper = res.call.body(typeInfoImpl(type.javaType, GenericResponse::class, type)) as GenericResponse<Body<DeviceDetails>>
        if (!ResponseChecks.isSuccess(wrapper)) {
            logMetrics(res, wrapper)
            throw CodedException(wrapper.responseCode, wrapper.responseStatus)
        }
        val data = wrapper.responseData ?: throw EmptyBodyException()
        return data.body
    }

    override suspend fun updateDevice(deviceId: String, data: DeviceUpdateRequest): DeviceUpdateResponseBody {
        val token = fetchByKind("update_devices_api")
        val req = RequestBuilder().apply {
            HeaderUtil.takeFrom(url, token)
            // The device id goes into the URL through MacAddressUrlBuilder with a second argument
            // of 0; deleteDevice passes 1 instead.
            MacAddressUrlBuilder(deviceId, 0).invoke(url, url)
            // Content that is already encoded is sent without a body type
            if (data.body.deviceType == "Printer") {
                val details = data.body.asPrintServer()
                if ((details as Any) is BodyMarker) {
                    body = details
                    bodyType = null
                } else {
                    body = details
                    val type = typeOf<UpdateDeviceDetails>()
                    // Records UpdateDeviceDetails as the body's type, so the client serializes the
                    // object instead of sending it as raw content.
                    TypeInfoHelper.applyTypeInfo(UpdateDeviceDetails::class.java, type.javaType, type, this)
                }
            } else {
                val details = data.body
                // A null body is sent as EmptyBody2, still tagged with UpdateDeviceDetails type
                // info.
                if (details == null) {
                    body = EmptyBody2
                    val type = typeOf<UpdateDeviceDetails>()
                    TypeInfoHelper.applyTypeInfo(UpdateDeviceDetails::class.java, type.javaType, type, this)
                } else if ((details as Any) is BodyMarker) {
                    body = details
                    bodyType = null
                } else {
                    body = details
                    val type = typeOf<UpdateDeviceDetails>()
                    TypeInfoHelper.applyTypeInfo(UpdateDeviceDetails::class.java, type.javaType, type, this)
                }
            }
        }
        val res = StatementFactory.create(req, HttpMethod.Put, req, client).execute()
        logMetrics(res, null)
        throwApiError(res)
        // The wrapper type here is Body<DeviceUpdateResponseBody>; the next cast has to match it.
        val type = x0_2.s(DeviceUpdateResponseBody::class.java, KTypeProjection.Companion, Body::class.java, GenericResponse::class.java)
        val wrapper = res.call.body(typeInfoImpl(type.javaType, GenericResponse::class, type)) as GenericResponse<Body<DeviceUpdateResponseBody>>
        if (!ResponseChecks.isSuccess(wrapper)) {
            logMetrics(res, wrapper)
            throw CodedException(wrapper.responseCode, wrapper.responseStatus)
        }
        val body = (wrapper.responseData ?: throw EmptyBodyException()).body
        // A returned type of "Print Server" in any letter case, such as "print server", is
        // rewritten to "Printer". Callers therefore see the same label that selects the
        // asPrintServer branch when the request is built.
        if (body.deviceType.equals("Print Server", ignoreCase = true)) body.deviceType = "Printer"
        return body
    }

    override suspend fun deleteDevice(deviceId: String): DeleteDeviceResponse {
        val token = fetchByKind("delete_device_api")
        val req = RequestBuilder().apply {
            HeaderUtil.takeFrom(url, token)
            // Uses the same URL builder as updateDevice, with 1 as the second argument.
            MacAddressUrlBuilder(deviceId, 1).invoke(url, url)
        }
        val res = StatementFactory.create(req, HttpMethod.Delete, req, client).execute()
        logMetrics(res, null)
        throwApiError(res)
        val type = x0_2.s(DeleteDeviceResponse::class.java, KTypeProjection.Companion, Body::class.java, GenericResponse::class.java)
        val wrapper = res.call.body(typeInfoImpl(type.javaType, GenericResponse::class, type)) as GenericResponse<Body<DeleteDeviceResponse>>
        if (!ResponseChecks.isSuccess(wrapper)) {
            logMetrics(res, wrapper)
            throw CodedException(wrapper.responseCode, wrapper.responseStatus)
        }
        val data = wrapper.responseData ?: throw EmptyBodyException()
        return data.body
    }

    /**
     * Builds the template locally from constants. ext chooses the eight-field wireless description
     * over the four-field one, and status chooses which last action is added.
     */
    override fun buildTemplate(ext: Boolean, status: Boolean): EQTemplate {
        val templateHeader = EQTemplateHeader()

        // In this raw string ${'$'} produces a literal dollar sign, so the text fields hold
        // "$nickname" and "$dynamic" and not Kotlin template values.
        val jsonString = """
            [
             
     {
      "isDynamic": false,
      "id": "pauseinternet",
      "pretext": "Pause internet",
      "text": "",
      "description": ""
    },      
     {
      "isDynamic": false,
      "id": "devicegroup",
      "pretext": "Device Group",
      "text": "",
      "description": ""
    },
    {
      "isDynamic": true,
      "id": "nickname",
      "pretext": "Nickname",
      "text": "${'$'}nickname",
      "description": ""
    },
    {
      "isDynamic": true,
      "id": "devicetype",
      "pretext": "Device type",
      "text": "${'$'}dynamic",
      "description": ""
    },
    {
      "isDynamic": true,
      "id": "location",
      "pretext": "Location",
      "text": "${'$'}dynamic",
      "description": ""
    },
    {
      "isDynamic": false,
      "id": "troubleshoot",
      "pretext": "",
      "text": "Troubleshoot device",
      "description": ""
    }
  ]
        """.trimIndent()

        // The six JSON entries decode in their written order, and toMutableList lets one more
        // action be added after them, seven in total.
        val actions = JsonCodec.json.decode(BuiltinSerializers.listSerializer(EQTemplateAction.serializer()), jsonString).toMutableList()
        // With status the template shows a dynamic "Connected to" row; without it, a static
        // "Remove device" action is added.
        actions.add(if (status) EQTemplateAction("connectedto", "Connected to", "\$dynamic", true) else EQTemplateAction("removedevice", "", "Remove device", false))

        // The label list and the key list are parallel: the element at each index pairs a label
        // with the field key it shows, so both lists must change together and keep the same
        // length.
        val connectionStandard = EQTemplateDescription(
            "Technical information",
            listOf("Hostname", "IPv4 address", "IPv6 address", "MAC address"),
            listOf("hostName", "ipv4Address", "ipv6Address", "macAddress")
        )

        val wireless = EQTemplateDescription(
            "Technical information",
            listOf("Hostname", "Network name", "Band", "Protocol", "Encryption", "IPv4 address", "IPv6 address", "MAC address"),
            listOf("hostName", "networkName", "band", "protocol", "encryption", "ipv4Address", "ipv6Address", "macAddress")
        )

        val descList = if (ext) wireless else connectionStandard

        return EQTemplate(templateHeader, actions, descList)
    }
}
