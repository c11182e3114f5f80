package com.dorrotro.android.uaf.asmcore;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

/**
 * The TLV structures of UAF authenticator commands: a 16-bit tag and a 16-bit length, both
 * little-endian, then the value.
 */
public final class TLVCommandEncoder {

    private TLVCommandEncoder() {
    }

    /** The tag and value length at the head of one TLV; a negative length marks a broken TLV. */
    public static final class TagLength {
        public final short tag;
        public final int length;

        public TagLength(short tag, int length) {
            this.tag = tag;
            this.length = length;
        }
    }

    /**
     * Reads the tag and length of the next TLV (the buffer's byte order is used), leaving the
     * buffer at its value. The length is -1 when the header is cut short or the value is longer
     * than what is left.
     */
    public static TagLength readTagAndLength(ByteBuffer buffer) {
        try {
            short tag = buffer.getShort();
            int length = buffer.getShort() & 0xffff;
            if (length > buffer.remaining()) {
                return new TagLength(tag, -1);
            }
            return new TagLength(tag, length);
        } catch (BufferUnderflowException e) {
            return new TagLength((short) 0, -1);
        }
    }

    /**
     * The value of one TLV, written piece by piece; a stream without a tag is a plain sequence of
     * the TLVs written into it.
     */
    public static final class TlvStream {
        private final Short tag;
        private final ByteArrayOutputStream value = new ByteArrayOutputStream();

        public TlvStream(Short tag) {
            this.tag = tag;
        }

        public TlvStream writeTlvBytes(byte[] bytes) throws IOException {
            value.write(bytes);
            return this;
        }

        public TlvStream writeInt(int v) {
            value.write(v);
            value.write(v >>> 8);
            value.write(v >>> 16);
            value.write(v >>> 24);
            return this;
        }

        public TlvStream writeByte(int v) {
            value.write(v);
            return this;
        }

        public TlvStream writeTlv(TlvStream child) throws IOException {
            value.write(child.toByteArray());
            return this;
        }

        /** The TLV (tag, length, value), or only the value for a stream without a tag. */
        public byte[] toByteArray() throws IOException {
            byte[] content = value.toByteArray();
            if (tag == null) {
                return content;
            }
            if (content.length > 0xffff) {
                throw new IOException("TLV value too long: " + content.length);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream(content.length + 4);
            out.write(tag);
            out.write(tag >>> 8);
            out.write(content.length);
            out.write(content.length >>> 8);
            out.write(content);
            return out.toByteArray();
        }
    }
}
