/*
 * Implements the device data source: it builds a fixed template for a device detail view and wraps
 * the endpoints that list, fetch, update and delete devices. Every network method follows the same
 * sequence. It looks up an endpoint by a kind key, builds a Ktor request and runs it through
 * StatementFactory with the client. It then logs the raw response, calls throwApiError and decodes
 * a GenericResponse wrapper. A body-level failure becomes a CodedException, and a null
 * responseData becomes an EmptyBodyException. The update path also sends printer bodies through
 * asPrintServer() and renames returned print servers back to "Printer".
 */
package app.devices4

import app.dashboard.state.isSuccess
import statements.StatementFactory
import app.json.JsonCodec
import app.network.CodedException
import app.network.EmptyBodyException
import app.network.isWirelessFiveOrSixGhz as is5or6ghz
import app.network.setNoCacheHeaders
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
import datasource.AbstractDeviceApi
import datasource.DeviceApi as DeviceDataSource
import io.ktor.client.request.HttpRequestBuilder as RequestBuilder
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.HttpMethod as HttpVerb
import io.ktor.http.appendPathSegments
import io.ktor.client.call.body
import xq.BuiltinSerializers
import io.ktor.client.request.parameter

class DeviceApi(index: Int):
        AbstractDeviceApi(index),
        DeviceDataSource {
    /**
     * Builds the template from an empty header, a list of action rows and one
     * technical-information description. The two flags act independently: isExpanded picks the
     * final action row and isOwlEnabled picks the description, so all four combinations can occur.
     */
    override fun buildTemplate(isOwlEnabled: Boolean, isExpanded: Boolean): EQTemplate {
        val header = EQTemplateHeader()
        // Six fixed action rows, parsed on every call. The rows with isDynamic true carry text
        // starting with a literal $, escaped so Kotlin does not interpolate it.
        val actionsJson = "\n            [\n             \n     {\n      \"isDynamic\": false,\n      \"id\": \"pauseinternet\",\n      \"pretext\": \"Pause internet\",\n      \"text\": \"\",\n      \"description\": \"\"\n    },      \n     {\n      \"isDynamic\": false,\n      \"id\": \"devicegroup\",\n      \"pretext\": \"Device Group\",\n      \"text\": \"\",\n      \"description\": \"\"\n    },\n    {\n      \"isDynamic\": true,\n      \"id\": \"nickname\",\n      \"pretext\": \"Nickname\",\n      \"text\": \"\$nickname\",\n      \"description\": \"\"\n    },\n    {\n      \"isDynamic\": true,\n      \"id\": \"devicetype\",\n      \"pretext\": \"Device type\",\n      \"text\": \"\$dynamic\",\n      \"description\": \"\"\n    },\n    {\n      \"isDynamic\": true,\n      \"id\": \"location\",\n      \"pretext\": \"Location\",\n      \"text\": \"\$dynamic\",\n      \"description\": \"\"\n    },\n    {\n      \"isDynamic\": false,\n      \"id\": \"troubleshoot\",\n      \"pretext\": \"\",\n      \"text\": \"Troubleshoot device\",\n      \"description\": \"\"\n    }\n  ]\n        ".trimIndent()
        // The list is made mutable so that exactly one more row can be appended below. The result
        // always holds seven actions, with the appended one last.
        val eqTemplateActionList = JsonCodec.Default.decodeFromString(
                BuiltinSerializers.listSerializer(EQTemplateAction.serializer()),
                actionsJson
        ).toMutableList()

        // Expanded templates end with the dynamic "Connected to" row, and the others end with
        // "Remove device", so the two rows never appear together.
        if (isExpanded) {
            eqTemplateActionList.add(
                EQTemplateAction(id = "connectedto", pretext = "Connected to", text = "\$dynamic", isDynamic = true)
            )
        } else {
            eqTemplateActionList.add(
                EQTemplateAction(id = "removedevice", pretext = "", text = "Remove device", isDynamic = false)
            )
        }

        // Fields and respFields are parallel lists matched by index (four each here, eight in the
        // expanded form), so an entry must be added to both at the same position.
        val basicTechInfo = EQTemplateDescription(
            title = "Technical information",
            fields = listOf("Hostname", "IPv4 address", "IPv6 address", "MAC address"),
            respFields = listOf("hostName", "ipv4Address", "ipv6Address", "macAddress")
        )
        val expandedTechInfo = EQTemplateDescription(
            title = "Technical information",
            fields = listOf("Hostname", "Network name", "Band", "Protocol", "Encryption", "IPv4 address", "IPv6 address", "MAC address"),
            respFields = listOf("hostName", "networkName", "band", "protocol", "encryption", "ipv4Address", "ipv6Address", "macAddress")
        )

        // Both descriptions are built on every call, but only one is returned: eight fields when
        // isOwlEnabled is true, four when it is false.
        val eqTemplateDescription = if (isOwlEnabled) expandedTechInfo else basicTechInfo

        return EQTemplate(header, eqTemplateActionList, eqTemplateDescription)

    }

    /**
     * Sends a PUT to the update endpoint with deviceId appended as a path segment. It returns the
     * updated device from the response body, or throws from throwApiError, CodedException or
     * EmptyBodyException.
     */
    override suspend fun updateDevice(deviceId: String, data: DeviceUpdateRequest): DeviceUpdateResponseBody {
        val endPoint = fetchByKind("update_devices_api")
        val request = RequestBuilder().apply {
            url(endPoint)
            url { appendPathSegments(deviceId) }
            // The match is exact and case-sensitive, so a value such as "printer" is sent through
            // the else branch unchanged.
            if (data.body.deviceType == "Printer") {
                setBody(data.body.asPrintServer())
            } else {
                setBody(data.body)
            }
        }
        val httpResponse = StatementFactory.create(request, HttpVerb.Put, request, client).execute()
        // The raw response is recorded before throwApiError, so it is captured even if that check
        // throws. On a body-level failure it is recorded again with the decoded response.
        logMetrics(httpResponse, null)
        throwApiError(httpResponse)
        val response = httpResponse.body<GenericResponse<Body<DeviceUpdateResponseBody>>>()
        // A response that passes throwApiError can still report failure in its body. That failure
        // surfaces as a CodedException carrying the body's code and status.
        if (!response.isSuccess()) {
            logMetrics(httpResponse, response)
            throw CodedException(response.responseCode, response.responseStatus)
        }
        // A successful body without responseData is treated as an error rather than returned as
        // null.
        val updated = (response.responseData ?: throw EmptyBodyException()).body
        // Print servers are reported back to callers as printers.
        if (updated.deviceType.equals("Print Server", ignoreCase = true)) {
            updated.deviceType = "Printer"
        }
        return updated
    }

    /**
     * Issues a GET on the devices endpoint and returns the nodes of the list body. When
     * isForceRefresh is true the headers from setNoCacheHeaders are added, and otherwise the
     * request goes out without them.
     */
    override suspend fun getDevices(isForceRefresh: Boolean): List<DeviceDetails> {
        val endPoint = fetchByKind("get_devices_api")
        val request = RequestBuilder().apply {
            url(endPoint)
            if (isForceRefresh) setNoCacheHeaders()
        }
        val httpResponse = StatementFactory.create(request, HttpVerb.Get, request, client).execute()
        logMetrics(httpResponse, null)
        throwApiError(httpResponse)
        val response = httpResponse.body<GenericResponse<ListResponseBody<DeviceDetails>>>()
        if (!response.isSuccess()) {
            logMetrics(httpResponse, response)
            throw CodedException(response.responseCode, response.responseStatus)
        }
        return (response.responseData ?: throw EmptyBodyException()).body.nodes
    }

    /**
     * Reuses getDevices, so it has the same refresh handling and exceptions. It then keeps only
     * the devices for which is5or6ghz() returns true, and returns an empty list when none match.
     */
    override suspend fun getPrintableDevices(isForceRefresh: Boolean): List<DeviceDetails> {
        val devices = getDevices(isForceRefresh)
        return devices.filter { it.is5or6ghz() }
    }

    /**
     * Unlike update and delete, this method identifies the device by a MACAddress query parameter
     * rather than a path segment. A body-level failure still surfaces as a CodedException.
     */
    override suspend fun getDevice(macAddress: String, isForceRefresh: Boolean): DeviceDetails {
        val endPoint = fetchByKind("get_device_api")
        val request = RequestBuilder().apply {
            url(endPoint)
            if (isForceRefresh) setNoCacheHeaders()
            parameter("MACAddress", macAddress)
        }
        val httpResponse = StatementFactory.create(request, HttpVerb.Get, request, client).execute()
        logMetrics(httpResponse, null)
        throwApiError(httpResponse)
        val response = httpResponse.body<GenericResponse<Body<DeviceDetails>>>()
        if (!response.isSuccess()) {
            logMetrics(httpResponse, response)
            throw CodedException(response.responseCode, response.responseStatus)
        }
        return (response.responseData ?: throw EmptyBodyException()).body
    }

    /**
     * Issues a DELETE with deviceId as a path segment and returns the decoded
     * DeleteDeviceResponse. It uses the same log, check and decode sequence as the other calls.
     */
    override suspend fun deleteDevice(deviceId: String): DeleteDeviceResponse {
        val endPoint = fetchByKind("delete_device_api")
        val request = RequestBuilder().apply {
            url(endPoint)
            url { appendPathSegments(deviceId) }
        }
        val httpResponse = StatementFactory.create(request, HttpVerb.Delete, request, client).execute()
        logMetrics(httpResponse, null)
        throwApiError(httpResponse)
        val response = httpResponse.body<GenericResponse<Body<DeleteDeviceResponse>>>()
        if (!response.isSuccess()) {
            logMetrics(httpResponse, response)
            throw CodedException(response.responseCode, response.responseStatus)
        }
        return (response.responseData ?: throw EmptyBodyException()).body
    }
}
