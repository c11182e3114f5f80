package com.google.android.gms.internal.mlkit_vision_barcode

import android.content.Context
import android.content.SharedPreferences
import app.dashboard.state.ApiError
import app.dashboard.state.ApiFailure
import app.dashboard.state.HttpFailure
import app.dashboard.state.NullValueFailure
import app.dashboard.state.Response
import app.dashboard.state.UnknownFailure
import app.network.CodedException
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.ParentalControlDevice
import io.ktor.client.plugins.ResponseException
import kotlin.reflect.KClass

/**
 * Shared helpers: responses made from the outcome of calls, the subtitle of a device in a parental control list, the preferences of the
 * messaging proxy, and the interface check of the serializer lookup.
 */
object k9_2 {

    /**
     * The outcome of a call as a response: its value, or the failure it ended in (a coded API
     * failure, an HTTP failure, a missing value, or an unknown failure).
     */
    @JvmStatic
    fun <T : Any> v(result: Result<T?>): Response<T> {
        val failure = result.exceptionOrNull()
        if (failure == null) {
            val value = result.getOrNull() ?: return Response(NullValueFailure(null))
            return Response(value)
        }
        val error: ApiError = when (failure) {
            is CodedException -> ApiFailure(failure.code, failure.message.orEmpty(), failure)
            is ResponseException -> HttpFailure(
                failure.response.status.value.toString(),
                failure.response.status.description,
                "",
                "",
                failure,
            )
            else -> UnknownFailure(message = failure.message.orEmpty(), throwable = failure)
        }
        return Response(error)
    }

    /** The subtitle of a device: its manufacturer, or its make, or nothing. */
    @JvmStatic
    fun h(device: ParentalControlDevice): String =
        device.deviceManufacturer?.takeIf { it.isNotBlank() } ?: device.make.orEmpty()

    /** The preferences in which the messaging proxy keeps its settings. */
    @JvmStatic
    fun i(context: Context): SharedPreferences =
        context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE)

    /** True when the class is an interface (which gets a polymorphic serializer). */
    @JvmStatic
    fun n(kClass: KClass<*>): Boolean = kClass.java.isInterface

    /** The parts of a multipart form that [block] fills, as the request body takes them. */
    @JvmStatic
    fun g(block: (multipart.FormData) -> Unit): List<io.ktor.http.content.PartData> {
        val form = multipart.FormData()
        block(form)
        return io.ktor.client.request.forms.formData(
            *form.parts.map { io.ktor.client.request.forms.FormPart(it.key, it.value, it.headers) }.toTypedArray()
        )
    }
}
