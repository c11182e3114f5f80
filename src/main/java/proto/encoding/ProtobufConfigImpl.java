/*
 * Holds a protobuf field tag and its integer encoding as a runtime instance of the Protobuf
 * annotation. ProtobufDataEncoder reads the tag and intEncoding fields from it directly after
 * fetching the annotation from a field descriptor.
 */
package proto.encoding;

import com.google.firebase.encoders.proto.Protobuf;

public final class ProtobufConfigImpl implements Protobuf {
    public final int tag;
    public final Protobuf.IntEncoding intEncoding;

    public ProtobufConfigImpl(int tag, Protobuf.IntEncoding intEncoding) {
        this.tag = tag;
        this.intEncoding = intEncoding;
    }

    @Override
    public final int tag() {
        return this.tag;
    }

    @Override
    public final Protobuf.IntEncoding intEncoding() {
        return this.intEncoding;
    }

    @Override
    public final Class annotationType() {
        return Protobuf.class;
    }

    /**
     * Equality compares the tag first and then intEncoding, reading both straight from the other
     * object's fields.
     */
    @Override
    public final boolean equals(Object o) {
        boolean result = true;
        if (this == o) {
            return true;
        }
        if (!(o instanceof Protobuf)) {
            return false;
        }
        Protobuf other;
        Protobuf otherProtobuf = other = (Protobuf) o;
        int otherTag = ((ProtobufConfigImpl) other).tag;
        if (this.tag == otherTag) {
            ProtobufConfigImpl otherConfig = (ProtobufConfigImpl) otherProtobuf;
            if (this.intEncoding.equals(otherConfig.intEncoding) != false) {
                return result;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Built only from tag and intEncoding, so configs that are equal under equals always
        // produce the same hash.
        return (this.tag ^ 0xDE0D66) + (0x79AD669E ^ this.intEncoding.hashCode());
    }

    @Override
    public final String toString() {
        return "@" + "com.google.firebase.encoders.proto.Protobuf" + "(" + "tag" + "=" + this.tag + "intEncoding=" + this.intEncoding + ")";
    }
}
