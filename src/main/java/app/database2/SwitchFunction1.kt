/*
 * Implements many unrelated one-argument callbacks in one class: binding a query key to a
 * statement, setting a statement deadline, filling serial descriptors, naming descriptor elements,
 * preparing HTTP requests with bodies and headers, adding a file part to a form and writing a JSON
 * message into a map. Each case casts p0 and data to the types it expects, so a caseIndex that
 * does not match the captured value fails with ClassCastException. Cases that only change their
 * argument return Unit, 15 and 17 return a string, and an index outside 0 to 19 returns data as a
 * KSerializer.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, io.ktor.util.InternalAPI::class)
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.database2

import app.serializers.BuiltinSerializers
import app.net.http.HttpClientConfigurator
import com.google.android.gms.internal.mlkit_vision_barcode.j9_2
import com.google.android.gms.internal.mlkit_vision_barcode.q1_2
import com.pelvatix.homeapp.networkmanagament.equipment.fragment.speedtest.SpeedTestDispatchFunction
import com.pelvatix.vz_common_mw_lib.logger.bi.model.candor.CandorBatchRequest
import com.pelvatix.vz_common_mw_lib.logger.event.Logs
import com.pelvatix.vz_common_mw_lib.notification.model.CamelTokenRequest
import com.pelvatix.vz_common_mw_lib.session.models.DeviceTokenRequestHeaders
import com.pelvatix.vz_common_mw_lib.session.models.bootup.BootUp
import com.pelvatix.vz_common_mw_lib.session.models.bootup.Device
import com.pelvatix.vz_crsp_sdk_lib.core.CrspSessionData
import app.dashboard.util.CommonUtils
import io.ktor.http.content.OutgoingContent as OutgoingBody
import app.config2.CrspManager
import tokens.KSerializerDescriptor
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder as SerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.builtins.serializer
import events.EventSink
import multipart.FormData
import multipart.FormPart as FormEntry
import multipart.RequestTimeout
import io.ktor.http.HeadersBuilder as HeaderListBuilder
import app.headers.HeaderInjector
import java.io.File
import kotlinx.serialization.json.JsonObject
import app.json.JsonCodec
import kotlinx.serialization.json.JsonElement as JsonElement2
import kotlinx.serialization.json.internal.AbstractJsonTreeEncoder
import app.json.JsonPrimitive2
import serialization.JsonSerializer2
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import app.serial.PolymorphicHolder
import io.ktor.client.request.HttpRequestBuilder as RequestBuilder
import serial.AnnotatedObjectSerializer
import serial.GeneratedDescriptor
import serial.TripleElementSerializer
import io.ktor.http.contentType

// A single function class whose body is chosen by caseIndex; data is the captured value.
class SwitchFunction1(
    @JvmField val caseIndex: Int,
    @JvmField val data: Any,
) : Function1<Any?, Any?> {
    @OptIn(ExperimentalStdlibApi::class)
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any?): Any? {
        // The order of the cases has no effect. Several cases share a body: 0, 2, 3 and 5 bind a
        // query key, and 1 and 4 set a deadline.
        return when (caseIndex) {
            14 -> {
                val builder = p0 as SerialDescriptorBuilder
                val holder = data as PolymorphicHolder
                BuiltinSerializers.stringSerializer(String.Companion)
                builder.element("type", String.serializer().descriptor)
                // "type" is added first and "value" second, so their element indexes are 0 and 1.
                // A base class with simpleName "Shape" gives the contextual descriptor the name
                // "kotlinx.serialization.Polymorphic<Shape>", and a class without a simple name
                // gives "<null>".
                val descriptor = buildSerialDescriptor("kotlinx.serialization.Polymorphic<" + holder.baseClass.simpleName + '>', SerialKind.CONTEXTUAL)
                builder.element("value", descriptor)
                val list = holder.annotations
                builder.annotations = list
                Unit
            }
            9 -> {
                val builder = p0 as RequestBuilder
                val logs = data as Logs
                // This is the same split that Ktor's setBody makes: content already in wire form
                // is sent as it is with no bodyType, while any other object carries its type info
                // so that content negotiation can pick a serializer.
                if ((logs as Any) is OutgoingBody) {
                    builder.body = logs
                    builder.bodyType = null
                } else {
                    builder.body = logs
                    val type = typeOf<Logs>()
                    CommonUtils.emitTypeInfo(Logs::class.java, type.javaType, type, builder)
                }
                // Marks the request with the HeaderInjector log-filter attribute; the value is
                // Unit, so only the presence of the key carries meaning.
                builder.attributes.put(HeaderInjector.splunkLogFilter, Unit)
                j9_2.t(builder, HttpClientConfigurator(11))
                Unit
            }
            5 -> {
                val statement = p0 as EventSink
                val query = data as SelectQuery
                // Binds query.key at parameter 1, which is the only placeholder in each
                // SelectQuery statement.
                statement.report(1, query.key)
                Unit
            }
            18 -> {
                val builder = p0 as SerialDescriptorBuilder
                val serializer = data as TripleElementSerializer
                // The order of the calls fixes the element indexes: first is 0, second is 1 and
                // third is 2.
                builder.element("first", serializer.firstSerializer.descriptor)
                builder.element("second", serializer.secondSerializer.descriptor)
                builder.element("third", serializer.thirdSerializer.descriptor)
                Unit
            }
            17 -> {
                // Maps an element index to "name: serialName", so element 0 named id with serial
                // name kotlin.Int gives "id: kotlin.Int". An index outside the element range
                // throws.
                val index = p0 as Int
                val descriptor = data as GeneratedDescriptor
                "${descriptor.elementNames[index]}: ${descriptor.elementDescriptorAt(index).serialName}"
            }
            8 -> {
                val map = p0 as MutableMap<String, Any?>
                val routerDevice = data as Device
                val json = JsonCodec.shared
                val fields = mutableMapOf<String, kotlinx.serialization.json.JsonElement>()
                // The map receives, under "msg", a JSON string that holds the encoded object
                // rather than the object itself: deviceId "r1" gives the text JsonCodec produces
                // for {"name":"ROUTER_DEVICE_SELECT","selectedDevice":"r1"}.
                val name = kotlinx.serialization.json.JsonPrimitive("ROUTER_DEVICE_SELECT")
                fields.put("name", name)
                val selectedDevice = kotlinx.serialization.json.JsonPrimitive(routerDevice.deviceId)
                fields.put("selectedDevice", selectedDevice)
                val params = JsonObject(fields)

                val serializer = JsonObject.serializer()

                val message = json.encode(serializer, params)
                val pair = Pair("msg", kotlinx.serialization.json.JsonPrimitive(message))
                // putAll adds or overwrites only the msg key, and every other entry already in the
                // map stays.
                map.putAll(mutableMapOf(pair))
                Unit
            }
            6 -> {
                val form = p0 as FormData
                val entry = data as Pair<*, *>
                // entry.first must be a String and entry.second a File, or these casts throw.
                val key = entry.first as String

                val headersBuilder = HeaderListBuilder()

                // When first is "logs", the header becomes Content-Disposition: filename=logs.zip.
                val disposition = "filename=" + entry.first + ".zip"
                headersBuilder.append("Content-Disposition", disposition)
                val headers = headersBuilder.build()

                // File.length() returns 0 for a missing file, so in that case the part declares a
                // size of 0.
                val size = (entry.second as File).length()

                val provider = SpeedTestDispatchFunction(9, entry)
                // The part is keyed by entry.first and pairs the size with a
                // SpeedTestDispatchFunction built over the same pair.
                val part = FormEntry(key, RequestTimeout(size, provider), headers)
                form.parts.add(part)
                Unit
            }
            4 -> {
                val statement = p0 as EventSink
                val listener = data as DeviceActionListener
                // Copies listener.deadline onto the statement; case 1 has the same body.
                statement.setDeadline(listener.deadline)
                Unit
            }

            19 -> {
                val node = p0 as JsonElement2
                val encoder = data as AbstractJsonTreeEncoder
                // The node is stored under the most recent tag; currentTag throws
                // NoSuchElementException when no tag is pending.
                encoder.putElement(encoder.currentTag, node)
                Unit
            }
            3 -> {
                val statement = p0 as EventSink
                val query = data as SelectQuery
                statement.report(1, query.key)
                Unit
            }
            7 -> {
                val builder = p0 as RequestBuilder
                val request = data as CandorBatchRequest
                val configurator = HttpClientConfigurator(10)
                // Unlike case 9, the configurator is applied here before the filter attribute and
                // the body are set.
                j9_2.t(builder, configurator)
                builder.attributes.put(HeaderInjector.splunkLogFilter, Unit)
                if ((request as Any) is OutgoingBody) {
                    builder.body = request
                    builder.bodyType = null
                } else {
                    builder.body = request
                    val type = typeOf<CandorBatchRequest>()
                    CommonUtils.emitTypeInfo(CandorBatchRequest::class.java, type.javaType, type, builder)
                }
                Unit
            }
            2 -> {
                val statement = p0 as EventSink
                val query = data as SelectQuery
                statement.report(1, query.key)
                Unit
            }
            10 -> {
                val builder = p0 as RequestBuilder
                val tokenRequest = data as CamelTokenRequest

                // The JSON content type is set before the body, and the else branch records the
                // type info of CamelTokenRequest for serialization.
                builder.contentType(JsonSerializer2.jsonContentType)

                if ((tokenRequest as Any) is OutgoingBody) {
                    builder.body = tokenRequest
                    builder.bodyType = null
                } else {
                    builder.body = tokenRequest
                    val type = typeOf<CamelTokenRequest>()
                    CommonUtils.emitTypeInfo(CamelTokenRequest::class.java, type.javaType, type, builder)
                }
                Unit
            }

            16 -> {
                val builder = p0 as SerialDescriptorBuilder
                val serializer = data as AnnotatedObjectSerializer
                // This cast is unchecked, so a list element that is not an Annotation fails only
                // when the list is later read.
                builder.annotations = serializer.annotations as List<Annotation>
                Unit
            }
            11 -> {
                val builder = p0 as RequestBuilder
                val bootUp = data as BootUp
                val device = bootUp.selectedDevice
                // Without a selected device, no device profile headers are added and the request
                // stays unchanged.
                if (device != null) {
                    HeaderInjector.addDeviceProfileHeaders(
                        builder.headers,
                        device
                    )
                }
                Unit
            }

            1 -> {
                val statement = p0 as EventSink
                val listener = data as DeviceActionListener
                statement.setDeadline(listener.deadline)
                Unit
            }
            0 -> {
                val statement = p0 as EventSink
                val query = data as SelectQuery
                statement.report(1, query.key)
                Unit
            }
            12 -> {
                val builder = p0 as RequestBuilder
                val tokenHeaders = data as DeviceTokenRequestHeaders

                // The bootup headers go in first, so the Authorization and did values set below
                // replace any header of the same name.
                HeaderInjector.addBootUpHeaders(builder.headers)

                val headers = builder.headers
                val authorization = tokenHeaders.Authorization
                headers.set("Authorization", authorization)

                val did = tokenHeaders.did
                headers.set("did", did)
                Unit
            }
            13 -> {
                // This case ignores p0 and works on the RequestBuilder captured as data.
                val builder = data as RequestBuilder

                val headers = builder.headers
                q1_2.b(headers)

                // The session state is read once, so both headers come from the same snapshot.
                val sessionState = CrspManager.sessionState.value
                val authToken = if (sessionState != null) {
                    sessionState.authToken }
                else null

                // Without a session authToken is null, and the header is left out; Accountid below
                // behaves the same.
                authToken?.let { headers.set("Authorization", it) }

                val accountId = if (sessionState != null) sessionState.accountIdHash else null
                accountId?.let { headers.set("Accountid", it) }
                Unit
            }
            15 -> {
                // Uses the same "name: serialName" format as case 17, but reads the element
                // through the elementDescriptors list of KSerializerDescriptor.
                val index = p0 as Int
                val descriptor = data as KSerializerDescriptor
                "${descriptor.elementNames[index]}: ${descriptor.elementDescriptors[index].serialName}"
            }
            else -> data as KSerializer<*>
        }
    }
}
