package app.mapper

import com.pelvatix.vz_common_mw_lib.session.models.bootup.BootUp
import com.pelvatix.vz_common_mw_lib.session.models.bootup.Device
import com.pelvatix.vz_crsp_sdk_lib.core.CrspSessionData
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject

/** Turns a boot-up device into the forms the Wi-Fi and CRSP calls take. */
object DeviceMapper {

    /**
     * The device's serialized fields as name to text; null fields and nested objects or lists
     * are left out.
     */
    fun toMap(device: Device): Map<String, String> {
        val fields = Json.encodeToJsonElement(Device.serializer(), device).jsonObject
        return fields.filterValues { it is JsonPrimitive && it !is JsonNull }
            .mapValues { (it.value as JsonPrimitive).content }
    }

    /**
     * The CRSP session of [device] under the account of [bootUp]: the session's token and expiry,
     * the device and account ids and the router's serial number, model and number.
     */
    fun toCrspSessionData(bootUp: BootUp, device: Device): CrspSessionData =
        CrspSessionData(
            authToken = bootUp.authToken,
            tokenExpiry = bootUp.tokenExpiry,
            dId = device.deviceId,
            dIdHash = device.token?.deviceIdHash,
            accountId = device.accountId ?: bootUp.accountId,
            routerSerialNo = device.routerSerialNumber ?: device.serialNumber,
            routerModel = device.model,
            routerMtn = device.mtn
        )
}
