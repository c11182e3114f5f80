package app.dispatch2

import com.google.firebase.encoders.proto.Protobuf
import proto.encoding.ProtobufConfigImpl

/**
 * Builds the protobuf property of a field: its [tag] and its [intEncoding] (DEFAULT unless
 * set). [keyProperty] carries both; [defaultProperty] the tag with the DEFAULT encoding.
 */
class PropertySource {
    @JvmField var tag: Int = 0
    @JvmField var intEncoding: Protobuf.IntEncoding = Protobuf.IntEncoding.DEFAULT

    fun keyProperty(): Annotation = ProtobufConfigImpl(tag, intEncoding)

    fun defaultProperty(): Annotation = ProtobufConfigImpl(tag, Protobuf.IntEncoding.DEFAULT)

    companion object {
        /** A new property with tag 0 and the DEFAULT encoding. */
        @JvmStatic
        fun create(): PropertySource = PropertySource()
    }
}
