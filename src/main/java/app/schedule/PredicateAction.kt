/*
 * Implements a one-argument function whose behaviour is chosen by the integer code given at
 * construction, applying the stored string argument to whatever value is passed in. Codes 0 to 4
 * act as predicates and return a Boolean match against a schedule id, a string ignoring case, a
 * parental control id or a device MAC. The remaining codes change the passed object and return
 * Unit. The schedule removal code uses code 0, cast to a Boolean predicate, to find schedules by
 * id.
 */
package app.schedule

import app.dashboard.init.LambdaDispatcher
import app.headers.HeaderInjector
import io.ktor.http.content.OutgoingContent as BodyMarker
import io.ktor.http.HeadersBuilder
import io.ktor.client.request.HttpRequestBuilder as RequestBuilder
import app.dashboard.util.CommonUtils
import app.json.Base64Encoder
import com.google.android.gms.internal.mlkit_vision_barcode.j9_2
import com.pelvatix.vz_common_mw_lib.biometrics.fido.model.FidoAuthRequest
import com.pelvatix.vz_common_mw_lib.biometrics.fido.service.FidoBiometricsUtils
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.Schedules
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.ParentalControlDevice
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.ParentalControlListWithDeviceDetails
import events.EventSink
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class PredicateAction(private val argument: String, private val type: Int) : (Any?) -> Any? {

    @OptIn(ExperimentalStdlibApi::class, io.ktor.util.InternalAPI::class)
    override fun invoke(p1: Any?): Any? {
        // The input is cast without checks to the type each code expects, so passing the wrong
        // kind of value for a code throws ClassCastException.
        return when (type) {
            0 -> (p1 as Schedules).id == argument
            // Codes 1 and 2 compare the same way; for example, the argument "abc" matches the
            // input "ABC".
            1 -> (p1 as String).equals(argument, ignoreCase = true)
            2 -> (p1 as String).equals(argument, ignoreCase = true)
            3 -> (p1 as ParentalControlListWithDeviceDetails).parentalControlId == argument
            4 -> (p1 as ParentalControlDevice).mac == argument
            5 -> {
                val builder = p1 as RequestBuilder
                val persistentData: FidoBiometricsUtils.FidoPersistentData? = FidoBiometricsUtils.loadFidoData()
                // Device headers and the dispatcher step run only when stored FIDO data loads; the
                // request body is set either way.
                if (persistentData != null) {
                    HeaderInjector.addDeviceHeaders(builder.headers)
                    j9_2.t(builder, LambdaDispatcher(25, persistentData))
                }

                val request = FidoAuthRequest(argument)
                // Content bodies carry no body type; any other body records its type
                if ((request as Any) is BodyMarker) {
                    builder.body = request
                    builder.bodyType = null
                } else {
                    builder.body = request
                    val bodyType = typeOf<FidoAuthRequest>()
                    CommonUtils.emitTypeInfo(FidoAuthRequest::class.java, bodyType.javaType, bodyType, builder)
                }
                Unit
            }
            6 -> {
                (p1 as EventSink).report(1, argument)
                Unit
            }
            7 -> {
                (p1 as EventSink).report(1, argument)
                Unit
            }
            8 -> {
                (p1 as EventSink).report(1, argument)
                Unit
            }
            9 -> {
                val props = p1 as MutableMap<String, Any?>
                // Fills the map's mod, act and msg keys with Base64Encoder output; only msg
                // carries the argument, and the other two keys take fixed values.
                props["mod"] = Base64Encoder.encode("Session")
                props["act"] = Base64Encoder.encode("5.1")
                props["msg"] = Base64Encoder.encode(argument)
                Unit
            }
            else -> {
                // Any code outside 0 to 9 lands here and appends the argument as a
                // parentalControlId header.
                val headers = p1 as HeadersBuilder
                headers.append("parentalControlId", argument)
                Unit
            }
        }
    }
}
