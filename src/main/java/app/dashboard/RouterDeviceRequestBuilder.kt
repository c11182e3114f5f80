/*
 * Configures one Ktor request in one of two ways, chosen by which constructor built the instance.
 * The timezone form adds weather query parameters: zip code, timezone, the local date, a two-digit
 * hour, and the device's state and line of business when a device is present. The
 * device-and-nickname form adds device headers and a nickname request body. An instance is handed
 * over as a request's configure block, so invoke runs against that request's builder.
 */
package app.dashboard

import app.dashboard.util.CommonUtils
import app.headers.HeaderInjector
import com.pelvatix.vz_common_mw_lib.session.models.RouterNicknameRequest
import com.pelvatix.vz_common_mw_lib.session.models.bootup.Device
import com.pelvatix.vz_common_mw_lib.session.models.bootup.LineOfBusiness
import io.ktor.client.request.HttpRequestBuilder as d_2
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import io.ktor.http.content.OutgoingContent as g_2
import io.ktor.client.request.parameter

class RouterDeviceRequestBuilder : Function1<d_2, Unit> {
    /**
     * Set only by the constructors: 0 selects the weather-query branch, and 1 (or any other
     * non-zero value) selects the nickname branch.
     */
    private val caseIndex: Int
    private val device: Device?
    private val value: String

    constructor(device: Device, nickName: String) {
        this.caseIndex = 1
        this.device = device
        this.value = nickName
    }

    /**
     * The device may be null in this form, in which case the state and lob parameters are left
     * out.
     */
    constructor(timeZone: String, device: Device?) {
        this.caseIndex = 0
        this.value = timeZone
        this.device = device
    }

    @OptIn(ExperimentalStdlibApi::class, io.ktor.util.InternalAPI::class)
    override fun invoke(builder: d_2) {
        when (caseIndex) {
            0 -> {
                val postalCode = LocationTimeHelper.getWeatherZipCode()

                builder.parameter("zipcode", postalCode)
                builder.parameter("timezone", value)

                // Formats as month, day and four-digit year with no separators, for example
                // "03052024".
                val dateFormat = SimpleDateFormat("MMddyyyy", Locale.getDefault())
                if (value != null) {
                    // TimeZone.getTimeZone returns GMT for an unrecognised ID, so a bad timezone
                    // string formats the date in GMT without any error.
                    dateFormat.timeZone = TimeZone.getTimeZone(value)
                }

                val date = dateFormat.format(Date())
                builder.parameter("date", date)

                val hour = LocationTimeHelper.getHourOfDay(value)
                // Pads to two digits: hour 7 is sent as "07", and 15 stays "15".
                val hrFor4DigitParam = hour.toString().padStart(2, '0')
                builder.parameter("hour", hrFor4DigitParam)

                device?.let {
                    it.state?.let { router_state ->
                        builder.parameter("state", router_state)
                    }
                }

                device?.let {
                    LineOfBusiness.fromCode(it.lobCode)?.let { lineOfbusiness ->
                        builder.parameter("lob", lineOfbusiness.value)
                    }
                }
            }

            else -> {
                // The nickname constructor takes a non-null Device, so the assertion holds for
                // instances built that way.
                val routerDevice = device!!
                HeaderInjector.injectDeviceHeaders(builder.headers, routerDevice)
                if (LineOfBusiness.fromCode(routerDevice.lobCode) == LineOfBusiness.WIRELESS) {
                    // The mtn header is added only for wireless devices, and a null mtn is sent as
                    // an empty value.
                    builder.headers.append("mtn", routerDevice.mtn ?: "")
                }

                val request = RouterNicknameRequest(value)
                // Request body and its type information
                if ((request as Any) is g_2) {
                    builder.body = request
                    builder.bodyType = null
                } else {
                    builder.body = request
                    val type = typeOf<RouterNicknameRequest>()
                    CommonUtils.setBodyType(RouterNicknameRequest::class.java, type.javaType, type, builder)
                }
            }
        }
    }
}
