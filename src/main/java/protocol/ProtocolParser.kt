package protocol

import io.ktor.http.HttpProtocolVersion

/** Reads HTTP protocol versions written as text ("HTTP/1.1", "HTTP/2.0" ...). */
object ProtocolParser {
    @JvmStatic
    fun parse(value: CharSequence): HttpProtocolVersion = HttpProtocolVersion.parse(value)
}
