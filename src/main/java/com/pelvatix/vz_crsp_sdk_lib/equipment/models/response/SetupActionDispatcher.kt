/*
 * Each instance runs one callback chosen by its index, so one class serves as several functions:
 * formatting an hour range, setting up a Ktor HTTP client, adding session headers, looking up
 * serializers, building a JSON descriptor and rendering a map entry. Branch 3 builds client setup
 * from branches 4, 5 and 6 by creating new dispatchers inside the Ktor config blocks. Branches 8
 * and 9 read the current session when they run.
 */
package com.pelvatix.vz_crsp_sdk_lib.equipment.models.response

import app.json.o_2
import com.google.android.gms.internal.mlkit_vision_barcode.k9_2
import com.google.android.gms.internal.mlkit_vision_barcode.ma_2
import com.pelvatix.vz_crsp_sdk_lib.config.OutageInfo
import com.pelvatix.vz_crsp_sdk_lib.core.CrspSessionData
import app.json2.u0_2
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.http.ContentType
import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders
import io.ktor.serialization.kotlinx.json.json
import jsonsupport.JsonProvider
import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.json.JsonElement
import lambdagroup.DescriptorSupplier
import app.config2.CrspManager as CrspSessionStore
import logging3.g_2

/**
 * Several single-argument callbacks grouped in one class; [index] selects the one that runs.
 */
class SetupActionDispatcher(val index: Int) : (Any?) -> Any? {

    /**
     * The argument is cast to whatever type the chosen branch expects, and a mismatch throws
     * ClassCastException. Setup branches return Unit, formatters return a String, and branches 10
     * and 11 return a KSerializer or null.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        return when (index) {
            0 -> {
                // Formats the range as "HH:MM - HH:MM"
                val range = arg as ParentalControlHourRange
                // Each part is padded to at least two digits but never cut short, so 7:05 to 21:30
                // gives "07:05 - 21:30", and a value of 100 stays "100".
                val startHour = range.startTimeHour.toString().padStart(2, '0')
                val startMinute = range.startTimeMinute.toString().padStart(2, '0')
                val endHour = range.endTimeHour.toString().padStart(2, '0')
                val endMinute = range.endTimeMinute.toString().padStart(2, '0')
                "$startHour:$startMinute - $endHour:$endMinute"
            }
            1 -> {
                // Beyond the type check made by the cast, nothing else happens, and the result is
                // Unit.
                arg as OutageInfo
                Unit
            }
            2 -> {
                arg as OutageInfo
                Unit
            }
            3 -> {
                val config = arg as HttpClientConfig<*>
                config.install(g_2.d)
                // These config blocks run as Ktor sets up each plugin, each handing its receiver
                // to a fresh dispatcher with index 4, 5 or 6.
                config.install(ContentNegotiation) { SetupActionDispatcher(4)(this) }
                config.install(HttpTimeout) { SetupActionDispatcher(5)(this) }
                config.defaultRequest { SetupActionDispatcher(6)(this) }
                Unit
            }
            4 -> {
                val negotiation = arg as ContentNegotiation.Config
                negotiation.json(JsonProvider.json)
                Unit
            }
            5 -> {
                val timeout = arg as HttpTimeout.HttpTimeoutCapabilityConfiguration
                // The same 10000 ms (10 s) limit goes to the request, connect and socket timeouts.
                // It is typed Long? to match those properties.
                val timeoutMillis: Long? = 10000L
                timeout.requestTimeoutMillis = timeoutMillis
                timeout.connectTimeoutMillis = timeoutMillis
                timeout.socketTimeoutMillis = timeoutMillis
                Unit
            }
            6 -> {
                val request = arg as DefaultRequest.DefaultRequestBuilder
                val contentType = ContentType.Application.Json
                // The default request gets both headers set to "application/json". append adds to
                // any existing values instead of replacing them.
                request.headers.append(HttpHeaders.ContentType, contentType.toString())
                request.headers.append(HttpHeaders.Accept, contentType.toString())
                Unit
            }
            7 -> {
                (arg as HttpClientConfig<*>).install(g_2.d)
                Unit
            }
            8 -> {
                val headers = arg as HeadersBuilder
                // "pt" is always added. "mtn" is added only when a session is stored and its
                // routerMtn is non-null.
                headers.append("pt", "PLUSHOME")
                // The session is read each time headers are built, so later session changes reach
                // later requests. A non-null value of another type throws.
                val session = CrspSessionStore.sessionState.value as CrspSessionData?
                if (session != null) {
                    val mtn = session.routerMtn
                    if (mtn != null) {
                        headers.append("mtn", mtn)
                    }
                }
                Unit
            }
            9 -> {
                val headers = arg as HeadersBuilder
                // Same headers as branch 8.
                headers.append("pt", "PLUSHOME")
                val session = CrspSessionStore.sessionState.value as CrspSessionData?
                if (session != null) {
                    val mtn = session.routerMtn
                    if (mtn != null) {
                        headers.append("mtn", mtn)
                    }
                }
                Unit
            }
            10 -> {
                val kClass = arg as KClass<*>
                // The ma_2.o result wins. Otherwise a PolymorphicSerializer is used only when
                // k9_2.n is true, else the result is null.
                val serializer: KSerializer<*>? = ma_2.o(kClass)
                serializer ?: if (k9_2.n(kClass)) PolymorphicSerializer(kClass as KClass<Any>) else null
            }
            11 -> {
                val kClass = arg as KClass<*>
                var serializer: KSerializer<*>? = ma_2.o(kClass)
                if (serializer == null) {
                    serializer = if (k9_2.n(kClass)) {
                        PolymorphicSerializer(kClass as KClass<Any>)
                    } else {
                        null
                    }
                }
                // A found serializer is wrapped so it also accepts null values, and no serializer
                // stays null.
                if (serializer != null) (serializer as KSerializer<Any>).nullable else null
            }
            12 -> {
                // No elements are added, so the descriptor stays empty.
                arg as ClassSerialDescriptorBuilder
                Unit
            }
            13 -> {
                val builder = arg as ClassSerialDescriptorBuilder
                // The order of these calls sets the element indices from 0 to 4.
                builder.element("JsonPrimitive", o_2(DescriptorSupplier(15)))
                builder.element("JsonNull", o_2(DescriptorSupplier(16)))
                builder.element("JsonLiteral", o_2(DescriptorSupplier(17)))
                builder.element("JsonObject", o_2(DescriptorSupplier(18)))
                builder.element("JsonArray", o_2(DescriptorSupplier(19)))
                Unit
            }
            else -> {
                // Renders a map entry as quoted key, ':' and the value
                val entry = arg as Map.Entry<*, *>
                // The key must be a String and the value a JsonElement. The key goes through
                // u0_2.a, then ':' and the value's toString follow.
                val key = entry.key as String
                val value = entry.value as JsonElement
                val builder = StringBuilder()
                u0_2.a(builder, key)
                builder.append(':').append(value).toString()
            }
        }
    }
}
