/*
 * Prepares a Ktor request builder that registers the device for notifications. It sets a JSON
 * content type and adds token headers, then builds a CamelRegistrationRequest. The request
 * combines device and app info, the messaging token, values held in Ref holders and data read from
 * the session: user id, account, line of business, zip code and router info. The Ref holders are
 * read through `element` only when the builder is invoked, so the request carries whatever they
 * hold at that moment rather than at construction.
 */
package app.camel

import app.headers.HeaderInjector
import app.session2.SessionManagerImpl
import com.pelvatix.vz_common_mw_lib.notification.model.CamelRegistrationRequest
import com.pelvatix.vz_common_mw_lib.session.models.bootup.Device
import io.ktor.http.content.OutgoingContent as BodyMarker
import io.ktor.client.request.HttpRequestBuilder as RequestBuilder
import kotlin.jvm.internal.Ref
import io.ktor.util.InternalAPI
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import moduleconfig.AppInfo
import moduleconfig.DeviceInfo
import serialization.JsonSerializer2
import typeinfo.TypeInfoHelper
import io.ktor.http.contentType

// Builds the POST that registers this device for Camel notifications.
internal class CamelRegistrationPoster(
    private val camelToken: String,
    private val owner: CamelNotificationClient,
    private val deviceInfo: DeviceInfo,
    private val appInfo: AppInfo,
    private val regionId: Ref.ObjectRef<Long>,
    private val visionAid: Ref.ObjectRef<String>,
    private val visionCid: Ref.ObjectRef<String>,
    private val circuitId: Ref.ObjectRef<String>,
    private val device: Device,
    private val firebaseToken: String,
) : (RequestBuilder) -> Unit {

    @OptIn(ExperimentalStdlibApi::class, InternalAPI::class)
    override fun invoke(builder: RequestBuilder) {
        builder.contentType(JsonSerializer2.jsonContentType)
        HeaderInjector.addTokenHeaders(
            builder.headers,
            camelToken
        )
        // The cast throws ClassCastException if the owner's session is not a SessionManagerImpl.
        val deviceId = (owner.sessionInfo as SessionManagerImpl).getDeviceId(true)
        val session = owner.sessionInfo as SessionManagerImpl
        val userId = session.getUserId()
        // The account number falls back to `uid` when `accountId` is null, and is null when there
        // is no boot-up data at all.
        val accountNumber = session.getBootUp()?.let { bootUpResponse ->
            bootUpResponse.accountId ?: bootUpResponse.uid
        }
        // The zip code and both router fields become null when the session has no boot-up or
        // router info. `getBootUp` and `getRouterInfo` are called again here rather than reused.
        val request = CamelRegistrationRequest(
            6, userId, deviceId,
            deviceInfo.OSVer, deviceInfo.deviceType, deviceInfo.model,
            appInfo.appVer, firebaseToken,
            regionId.element,
            strVisionAID = visionAid.element,
            strVisionCID = visionCid.element,
            strSubAccountVzId = device.getDeviceName(),
            strPrimaryVzId = accountNumber,
            strCircuitID = circuitId.element,
            strLOB = session.getLineOfBusiness().serviceCategory(),
            strZipCode = session.getBootUp()?.zip,
            strBHRSerialNumber = session.getRouterInfo()
                ?.let { routerInfo -> routerInfo.serialnumber },
            strBHRModel = session.getRouterInfo()
                ?.let { routerInfo -> routerInfo.model },
        )
        // Ready-made content needs no type info; any other body carries its type for serialization.
        if ((request as Any) is BodyMarker) {
            builder.body = request
            // Clearing bodyType keeps the request from carrying type info left over from an
            // earlier body.
            builder.bodyType = null
        } else {
            builder.body = request
            // The reified `typeOf` captures the exact request type, and its `javaType` is passed
            // alongside it so the helper gets both reflection views.
            val type = typeOf<CamelRegistrationRequest>()
            TypeInfoHelper.applyTypeInfo(
                CamelRegistrationRequest::class.java,
                type.javaType,
                type,
                builder
            )
        }
    }
}
