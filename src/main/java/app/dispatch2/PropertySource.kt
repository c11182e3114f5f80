package app.dispatch2

import com.google.firebase.encoders.proto.Protobuf
import proto.encoding.ProtobufConfigImpl

/**
 * Builds the protobuf property of a field: its tag [a] and its int encoding [b] (DEFAULT unless
 * set). [keyProperty] carries both; [defaultProperty] the tag with the DEFAULT encoding.
 */
class PropertySource {
    @JvmField var a: Int = 0
    @JvmField var b: Protobuf.IntEncoding = Protobuf.IntEncoding.DEFAULT

    fun keyProperty(): Annotation = ProtobufConfigImpl(a, b)

    fun defaultProperty(): Annotation = ProtobufConfigImpl(a, Protobuf.IntEncoding.DEFAULT)

    companion object {
        /** A new property with tag 0 and the DEFAULT encoding. */
        @JvmStatic
        fun e(): PropertySource = PropertySource()
    }
}
