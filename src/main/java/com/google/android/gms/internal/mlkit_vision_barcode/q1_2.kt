package com.google.android.gms.internal.mlkit_vision_barcode

import app.headers.HeaderInjector
import io.ktor.http.HeadersBuilder

/** Header helper of the router SDK's requests. */
object q1_2 {
    /** Adds the device headers (type, id, platform, app and OS versions) to [headers]. */
    @JvmStatic
    fun b(headers: HeadersBuilder) {
        HeaderInjector.addDeviceHeaders(headers)
    }
}
