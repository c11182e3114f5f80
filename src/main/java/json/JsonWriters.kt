package json

import com.google.firebase.encoders.DataEncoder
import com.google.firebase.encoders.json.JsonDataEncoderBuilder

/** The JSON writer of report payloads; null values are left out. */
object JsonWriters {
    @JvmField
    val encoder: DataEncoder = JsonDataEncoderBuilder().ignoreNullValues(true).build()
}
