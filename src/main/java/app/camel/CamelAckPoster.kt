/*
 * Prepares a Ktor request builder to acknowledge a notification. It sets a JSON content type and
 * adds token headers. It then builds a CamelAckRequest from the transaction id, the session's
 * device id and the ack code, and attaches it as the body with type info. Being a function of the
 * builder, an instance can be passed wherever a request-building lambda is expected.
 */
package app.camel

import app.headers.HeaderInjector
import app.session2.SessionManagerImpl
import com.pelvatix.vz_common_mw_lib.notification.model.CamelAckRequest
import io.ktor.http.content.OutgoingContent as BodyMarker
import io.ktor.client.request.HttpRequestBuilder as RequestBuilder
import serialization.JsonSerializer2
import typeinfo.TypeInfoHelper
import io.ktor.util.InternalAPI
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import io.ktor.http.contentType

// Builds the POST that acknowledges a Camel notification.
internal class CamelAckPoster(
    private val camelToken: String,
    private val owner: CamelNotificationClient,
    private val transactionId: String,
    private val ackCode: Int,
) : (RequestBuilder) -> Unit {

    /**
     * The opt-ins cover `javaType`, which is experimental in the standard library, and the Ktor
     * body and type setters marked as internal API.
     */
    @OptIn(ExperimentalStdlibApi::class, InternalAPI::class)
    override fun invoke(builder: RequestBuilder) {
        builder.contentType(JsonSerializer2.jsonContentType)
        HeaderInjector.addTokenHeaders(
            builder.headers,
            camelToken
        )
        // The cast to SessionManagerImpl throws ClassCastException if the owner's session is any
        // other implementation.
        val request = CamelAckRequest(
            TransactionId = transactionId,
            DeviceId = (owner.sessionInfo as SessionManagerImpl).getDeviceId(true),
            NotificationTypeId = ackCode
        )
        // Ready-made content needs no type info; any other body carries its type for serialization.
        if ((request as Any) is BodyMarker) {
            builder.body = request
            // Clearing bodyType keeps the request from carrying type info left over from an
            // earlier body.
            builder.bodyType = null
        } else {
            builder.body = request
            // `typeOf` keeps the full Kotlin type, and `javaType` gives its reflection form, so
            // the helper receives both views of the same type.
            val type = typeOf<CamelAckRequest>()
            TypeInfoHelper.applyTypeInfo(
                CamelAckRequest::class.java,
                type.javaType,
                type,
                builder
            )
        }
    }
}
