package app.headers

import com.pelvatix.vz_common_mw_lib.session.models.bootup.Device
import io.ktor.http.HeadersBuilder

/** The header steps of HeaderInjector.kt under the name the request builders use. */
object HeaderInjector {
    /** The request attribute that marks calls whose logs go to the log service. */
    @JvmStatic
    val splunkLogFilter
        get() = app.headers.splunkLogFilter

    /** The app's and the device's identifying headers, added to every request. */
    @JvmStatic
    fun addDefaultHeaders(headers: HeadersBuilder) {
        app.headers.addDefaultHeaders(headers)
    }

    @JvmStatic
    fun setDefaultHeaders(headers: HeadersBuilder) {
        app.headers.addDefaultHeaders(headers)
    }

    @JvmStatic
    fun addDoAppHeaders(headers: HeadersBuilder) {
        app.headers.addDefaultHeaders(headers)
    }

    @JvmStatic
    fun addTokenHeaders(headers: HeadersBuilder, camelToken: String) {
        app.headers.addTokenHeaders(headers, camelToken)
    }

    @JvmStatic
    fun addDeviceHeaders(headers: HeadersBuilder) {
        app.headers.addDeviceHeaders(headers)
    }

    @JvmStatic
    fun addDeviceProfileHeaders(headers: HeadersBuilder, device: Device) {
        app.headers.addDeviceProfileHeaders(headers, device)
    }

    @JvmStatic
    fun injectDeviceHeaders(headers: HeadersBuilder, device: Device) {
        app.headers.addDeviceProfileHeaders(headers, device)
    }

    @JvmStatic
    fun addBootUpHeaders(headers: HeadersBuilder) {
        app.headers.addBootUpHeaders(headers)
    }
}
