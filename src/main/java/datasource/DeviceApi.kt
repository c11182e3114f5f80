package datasource

import com.pelvatix.vz_crsp_sdk_lib.equipment.models.request.DeviceUpdateRequest
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.DeviceDetails
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.DeviceUpdateResponseBody
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.EQTemplate
import com.pelvatix.vz_crsp_sdk_lib.model.DeleteDeviceResponse

/** The connected devices calls of a device data source. */
interface DeviceApi {
    /** The devices connected to the router; [noCache] asks for a fresh list. */
    suspend fun getDevices(noCache: Boolean): List<DeviceDetails>

    /** The devices that the router's self-organizing network affects. */
    suspend fun getPrintableDevices(noCache: Boolean): List<DeviceDetails>

    suspend fun getDevice(macAddr: String, noCache: Boolean): DeviceDetails

    suspend fun updateDevice(deviceId: String, data: DeviceUpdateRequest): DeviceUpdateResponseBody

    suspend fun deleteDevice(deviceId: String): DeleteDeviceResponse

    /** The layout of a device's details page. */
    fun buildTemplate(ext: Boolean, status: Boolean): EQTemplate
}
