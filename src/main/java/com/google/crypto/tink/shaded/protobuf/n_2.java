package com.google.crypto.tink.shaded.protobuf;

/**
 * Writes a protocol message into a byte array of known size.
 */
public final class n_2 {
    /** The array written into. */
    public final byte[] a;
    /** The end of the space to write. */
    public final int c;
    /** The position of the next byte. */
    public int d;

    public n_2(byte[] buffer, int length) {
        if ((length | (buffer.length - length)) < 0) {
            throw new IllegalArgumentException(String.format("Array range is invalid. Buffer.length=%d, offset=%d, length=%d", buffer.length, 0, length));
        }
        this.a = buffer;
        this.d = 0;
        this.c = length;
    }
}
