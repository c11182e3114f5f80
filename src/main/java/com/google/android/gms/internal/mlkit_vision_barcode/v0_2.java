package com.google.android.gms.internal.mlkit_vision_barcode;

import java.io.OutputStream;

/**
 * An output stream that only counts the bytes written to it.
 */
public final class v0_2 extends OutputStream {
    public final int kind;
    /** The number of bytes written. */
    public long b;

    public v0_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void write(int b) {
        this.b++;
    }

    @Override
    public void write(byte[] bytes) {
        this.b += bytes.length;
    }

    @Override
    public void write(byte[] bytes, int offset, int length) {
        if (offset < 0 || offset > bytes.length || length < 0 || offset + length > bytes.length || offset + length < 0) {
            throw new IndexOutOfBoundsException();
        }
        this.b += length;
    }
}
