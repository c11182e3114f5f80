/*
 * Turns WebView events into log records for LogUploader. logEvent adds fixed name, sessionId and
 * url entries to the caller's map, encodes the whole map as one JSON string and stores it under
 * "msg" in a Log of type MTR before submitting it. logError is logEvent with an event and error
 * message payload.
 */
package app.webview.logging

import app.json.Base64Encoder
import app.json.JsonCodec
import kotlinx.serialization.json.JsonPrimitive as JsonPrimitive2
import app.serial.KeyValueSerializer
import app.serial.StringSerializer
import com.pelvatix.vz_common_mw_lib.logger.event.Log
import com.pelvatix.vz_common_mw_lib.logger.event.LogEventType
import com.pelvatix.vz_common_mw_lib.logger.event.LogUploader

class WebViewEventLogger(
    private val sessionId: String,
    private val url: String
) {

    fun logError(errorMessage: String) {
        logEvent(mapOf(
            "event" to Base64Encoder.primitive("PAGE_ERROR"),
            "errorMsg" to Base64Encoder.primitive(errorMessage)
        ))
    }

    fun logEvent(deviceStatePayload : Map<String, JsonPrimitive2>) {
        val payload = mutableMapOf(
            "name" to Base64Encoder.primitive("WebViewEvent"),
            "sessionId" to Base64Encoder.primitive(sessionId),
            "url" to Base64Encoder.primitive(url)
        ) + deviceStatePayload
        val message = JsonCodec.shared.encode(
            KeyValueSerializer(StringSerializer.instance, JsonPrimitive2.serializer(), 1),
            payload
        )
        val logProps = mutableMapOf("msg" to Base64Encoder.primitive(message))
        val putProps = MapPutAllAction(logProps, 1)
        val log = Log(LogEventType.MTR)
        // The cast assumes log.properties is mutable; otherwise putAll fails here.
        putProps.invoke(log.properties as MutableMap<Any?, Any?>)
        LogUploader.submit(log)
    }
}
