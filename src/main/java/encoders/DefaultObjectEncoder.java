package encoders;

import app.encoding.ObjectEncoder;
import app.encoding.ObjectEncoderContext;

import java.io.IOException;
import java.util.Map;

import proto.encoding.ProtobufDataEncoder;

/**
 * Writes a map entry as a message of two fields: its key (tag 1) and its value (tag 2).
 */
public final class DefaultObjectEncoder implements ObjectEncoder<Map.Entry> {
    public final int kind;

    public DefaultObjectEncoder(int kind) {
        this.kind = kind;
    }

    @Override
    public final void encode(Map.Entry entry, ObjectEncoderContext context) throws IOException {
        context.addObject(ProtobufDataEncoder.keyDescriptor, entry.getKey());
        context.addObject(ProtobufDataEncoder.valueDescriptor, entry.getValue());
    }
}
