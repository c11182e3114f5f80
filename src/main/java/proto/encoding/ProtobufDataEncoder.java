/*
 * Writes objects in protobuf wire format to an OutputStream. encodeValue dispatches on the value's
 * type: strings, byte arrays and nested messages become length-delimited fields; doubles and
 * floats become little-endian fixed fields; whole numbers and booleans go through encodeInt32 or
 * encodeInt64, following the field's Protobuf config. Nested messages are encoded twice, first
 * into a counter to learn their length and then for real, which depends on out being swapped and
 * restored. Every field header is the tag shifted left three bits, ORed with the wire type.
 */
package proto.encoding;

import app.dashboard.util.CommonUtilsKt;
import app.dispatch2.PropertySource;
import app.encoding.FieldDescriptor;
import app.encoding.ObjectEncoder;
import app.encoding.ObjectEncoderContext;
import app.encoding.ValueEncoder;
import app.encoding.ValueEncoderBase;
import app.holder.FieldDescriptorBuilder;
import com.google.android.gms.internal.mlkit_vision_barcode.c1_2;
import com.google.android.gms.internal.mlkit_vision_barcode.v0_2;
import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.proto.Protobuf;
import encoders.DefaultObjectEncoder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class ProtobufDataEncoder implements ObjectEncoderContext {
    public final Map objectEncoders;
    public final Map valueEncoders;
    public final ObjectEncoder fallbackEncoder;
    /**
     * Not final because encodeMessage points it at a counting stream while it measures a nested
     * message.
     */
    public OutputStream out;
    /**
     * A single writer shared by every ValueEncoder call; encodeValue overwrites its fields with
     * the current descriptor and skip flag before each use.
     */
    public final c1_2 valueWriter;
    public static final DefaultObjectEncoder defaultConfig;
    public static final FieldDescriptor keyDescriptor;
    public static final FieldDescriptor valueDescriptor;
    public static final Charset utf8Charset;

    static {
        // Built once when the class loads: descriptors named key with tag 1 and value with tag 2.
        FieldDescriptorBuilder keyConfig = new FieldDescriptorBuilder("key");
        PropertySource keySource = PropertySource.create();
        keySource.tag = 1;
        keyDescriptor = CommonUtilsKt.buildFromDefault(keySource, keyConfig);
        FieldDescriptorBuilder valueConfig = new FieldDescriptorBuilder("value");
        PropertySource valueSource = PropertySource.create();
        valueSource.tag = 2;
        valueDescriptor = CommonUtilsKt.buildFromDefault(valueSource, valueConfig);
        defaultConfig = new DefaultObjectEncoder(1);
        utf8Charset = Charset.forName("UTF-8");
    }

    /**
     * The two maps are keyed by class and consulted by encodeValue; fallbackEncoder receives any
     * value that no earlier branch handles.
     */
    public ProtobufDataEncoder(ByteArrayOutputStream out, Map objectEncoders, Map valueEncoders, ObjectEncoder fallbackEncoder) {
        super();
        this.valueWriter = new c1_2(this, 2);
        this.out = (OutputStream)out;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = (ObjectEncoder)fallbackEncoder;
    }

    /**
     * A descriptor without a Protobuf annotation is an error here, so no field is ever written
     * with an implied tag.
     */
    public static int tagOf(FieldDescriptor descriptor) {
        Protobuf annotation = (Protobuf)descriptor.getAnnotation(Protobuf.class);
        if (annotation == null) {
            throw new EncodingException("Field has no @Protobuf config");
        }
        return ((ProtobufConfigImpl)annotation).tag;
    }

    @Override
    public final ObjectEncoderContext addObject(final FieldDescriptor fieldDescriptor, final Object o) throws IOException {
        this.encodeValue(fieldDescriptor, o, true);
        return this;
    }

    public final void encodeInt32(final FieldDescriptor fieldDescriptor, final int n, final boolean skipDefault) throws IOException {
        // With skipDefault, a zero writes nothing at all, neither header nor value; addInt,
        // addLong and addBoolean always pass true.
        if (skipDefault && n == 0) {
            return;
        }
        final Protobuf annotation = (Protobuf)fieldDescriptor.getAnnotation(Protobuf.class);
        if (annotation == null) {
            throw new EncodingException("Field has no @Protobuf config");
        }
        final ProtobufConfigImpl protobufConfigImpl = (ProtobufConfigImpl)annotation;
        final int tag = protobufConfigImpl.tag;
        switch (protobufConfigImpl.intEncoding) {
            default: {
                break;
            }
            case FIXED: {
                // Wire type 5 is a 32-bit fixed field; for example, tag 3 gives header 3<<3|5 =
                // 29, followed by four little-endian bytes.
                this.writeVarint32(tag << 3 | 0x5);
                this.out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(n).array());
                break;
            }
            case SIGNED: {
                // zigzag encoding
                this.writeVarint32(tag << 3);
                // Zigzag keeps small negatives short: -1 gives (-2)^(-1) = 1, 1 gives 2, and -2
                // gives 3.
                this.writeVarint32(n << 1 ^ n >> 31);
                break;
            }
            case DEFAULT: {
                this.writeVarint32(tag << 3);
                // A negative int passes through writeVarint32, whose unsigned shift stops after
                // five bytes, so -1 takes five bytes here.
                this.writeVarint32(n);
                break;
            }
        }
    }

    public final void encodeInt64(final FieldDescriptor fieldDescriptor, final long n, final boolean skipDefault) throws IOException {
        if (skipDefault && n == 0L) {
            return;
        }
        final Protobuf annotation = (Protobuf)fieldDescriptor.getAnnotation(Protobuf.class);
        if (annotation == null) {
            throw new EncodingException("Field has no @Protobuf config");
        }
        final ProtobufConfigImpl protobufConfigImpl = (ProtobufConfigImpl)annotation;
        final int tag = protobufConfigImpl.tag;
        switch (protobufConfigImpl.intEncoding) {
            default: {
                break;
            }
            case FIXED: {
                // Wire type 1 is a 64-bit fixed field, written as eight little-endian bytes.
                this.writeVarint32(tag << 3 | 0x1);
                this.out.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putLong(n).array());
                break;
            }
            case SIGNED: {
                // zigzag encoding
                this.writeVarint32(tag << 3);
                // The 64-bit zigzag form of the 32-bit case: -1L maps to 1 and 1L maps to 2.
                this.writeVarint64(n >> 63 ^ n << 1);
                break;
            }
            case DEFAULT: {
                this.writeVarint32(tag << 3);
                this.writeVarint64(n);
                break;
            }
        }
    }

    @Override
    public final ObjectEncoderContext addInt(final FieldDescriptor fieldDescriptor, final int n) throws IOException {
        this.encodeInt32(fieldDescriptor, n, true);
        return this;
    }

    @Override
    public final ObjectEncoderContext addLong(final FieldDescriptor fieldDescriptor, final long n) throws IOException {
        this.encodeInt64(fieldDescriptor, n, true);
        return this;
    }

    @Override
    public final ObjectEncoderContext addBoolean(final FieldDescriptor fieldDescriptor, final boolean value) throws IOException {
        this.encodeInt32(fieldDescriptor, value ? 1 : 0, true);
        return this;
    }

    public final void encodeValue(FieldDescriptor fieldDescriptor, Object value, boolean skipDefault) throws IOException {
        // A null value is dropped whatever skipDefault says.
        if (value == null) return;
        if (value instanceof CharSequence) {
            CharSequence sequence = (CharSequence)value;
            if (skipDefault && sequence.length() == 0) return;
            this.writeVarint32(ProtobufDataEncoder.tagOf(fieldDescriptor) << 3 | 2);
            byte[] bytes = sequence.toString().getBytes(utf8Charset);
            this.writeVarint32(bytes.length);
            this.out.write(bytes);
            return;
        }
        // Each element becomes its own field under the same tag with skipDefault false, so zeros
        // and empty strings inside a list are kept; an empty collection writes nothing.
        if (value instanceof Collection) {
            Iterator items = ((Collection)value).iterator();
            while (items.hasNext()) {
                this.encodeValue(fieldDescriptor, items.next(), false);
            }
            return;
        }
        // Each map entry is written as a nested message by defaultConfig, under the map field's
        // tag.
        if (value instanceof Map) {
            Iterator entries = ((Map)value).entrySet().iterator();
            while (entries.hasNext()) {
                this.encodeMessage(defaultConfig, fieldDescriptor, entries.next(), false);
            }
            return;
        }
        // Double and Float are tested before the general Number branch, which would otherwise send
        // them to encodeInt64 and drop the fraction.
        if (value instanceof Double) {
            double d = (Double)value;
            if (skipDefault && d == 0.0) return;
            this.writeVarint32(ProtobufDataEncoder.tagOf(fieldDescriptor) << 3 | 1);
            this.out.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putDouble(d).array());
            return;
        }
        if (value instanceof Float) {
            float f = ((Float)value).floatValue();
            if (skipDefault && f == 0.0f) return;
            this.writeVarint32(ProtobufDataEncoder.tagOf(fieldDescriptor) << 3 | 5);
            this.out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(f).array());
            return;
        }
        // Any remaining Number is widened to long, so with DEFAULT encoding an Integer of -1 takes
        // ten varint bytes.
        if (value instanceof Number) {
            this.encodeInt64(fieldDescriptor, ((Number)value).longValue(), skipDefault);
            return;
        }
        if (value instanceof Boolean) {
            int n = ((Boolean)value).booleanValue() ? 1 : 0;
            this.encodeInt32(fieldDescriptor, n, skipDefault);
            return;
        }
        if (value instanceof byte[]) {
            byte[] bytes = (byte[])value;
            if (skipDefault && bytes.length == 0) return;
            this.writeVarint32(ProtobufDataEncoder.tagOf(fieldDescriptor) << 3 | 2);
            this.writeVarint32(bytes.length);
            this.out.write(bytes);
            return;
        }
        // The lookup uses the exact runtime class, so a subclass of a registered type misses here
        // and falls through to the later branches.
        ObjectEncoder objectEncoder = (ObjectEncoder)this.objectEncoders.get(value.getClass());
        if (objectEncoder != null) {
            this.encodeMessage(objectEncoder, fieldDescriptor, value, skipDefault);
            return;
        }
        ValueEncoderBase valueEncoder = (ValueEncoder)this.valueEncoders.get(value.getClass());
        if (valueEncoder != null) {
            c1_2 writer = this.valueWriter;
            writer.b = false;
            writer.d = fieldDescriptor;
            writer.c = skipDefault;
            valueEncoder.encode(value, writer);
            return;
        }
        // IntValueSource and Enum are checked only after both encoder maps, so a registered
        // encoder takes priority; skipDefault is forced to true here, so an int value of 0 or the
        // first enum constant is omitted.
        if (value instanceof IntValueSource) {
            this.encodeInt32(fieldDescriptor, ((IntValueSource)value).intValue(), true);
            return;
        }
        if (value instanceof Enum) {
            this.encodeInt32(fieldDescriptor, ((Enum)value).ordinal(), true);
            return;
        }
        // Anything still unmatched is treated as a nested message encoded by fallbackEncoder.
        this.encodeMessage(this.fallbackEncoder, fieldDescriptor, value, skipDefault);
    }

    public final void encodeMessage(ObjectEncoder objectEncoder, FieldDescriptor fieldDescriptor, Object object, boolean skipDefault) throws IOException {
        long length;
        // first pass only measures the encoded size of the nested message
        try (v0_2 counter = new v0_2(2)) {
            // out is swapped for the counter and restored in finally, so a failure while measuring
            // cannot leave later writes going to the counter.
            OutputStream outputStream = this.out;
            this.out = counter;
            try {
                objectEncoder.encode(object, this);
            } finally {
                this.out = outputStream;
            }
            length = counter.b;
        }
        // An empty nested message is skipped when skipDefault is set. Otherwise the header and
        // length prefix go out first, then the object is encoded again into the real stream, so
        // objectEncoder must produce the same bytes both times.
        if (skipDefault && length == 0L) {
            return;
        }
        this.writeVarint32(ProtobufDataEncoder.tagOf(fieldDescriptor) << 3 | 2);
        this.writeVarint64(length);
        objectEncoder.encode(object, this);
    }

    // base-128 varint, lowest seven bits first
    public final void writeVarint32(int n) throws IOException {
        // For n = 300 the loop writes 300&127|128 = 0xAC, shifts n to 2, and the final write emits
        // 0x02.
        while ((long)(n & -128) != 0L) {
            this.out.write((n & 127) | 128);
            n >>>= 7;
        }
        this.out.write(n & 127);
    }

    public final void writeVarint64(long l) throws IOException {
        // Same scheme for long; the unsigned shift makes the loop end, after at most ten bytes for
        // a negative value.
        while ((l & -128L) != 0L) {
            this.out.write((int)l & 127 | 128);
            l >>>= 7;
        }
        this.out.write((int)l & 127);
    }
}
