package tokens

import com.google.firebase.encoders.proto.ProtobufEncoder

/** The protobuf writer of report values. */
object Encoders {
    @JvmField
    val encoder: ProtobufEncoder = ProtobufEncoder.builder().build()
}
