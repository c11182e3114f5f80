/*
 * Writes ints, shorts and single bytes to a wrapped stream, splitting multi-byte values by the
 * byteOrder current at each call. Every method branches on type, but the two branches match except
 * in writeUnsignedShort and writeUnsignedInt, where type 0 skips the range check. The write
 * overrides hand arrays straight to delegate.
 */
package app.camera;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteOrder;

public final class ByteOrderedOutputStream extends FilterOutputStream {
    /**
     * Read on every multi-byte write and public, so the order can change between writes; when it
     * is neither LITTLE_ENDIAN nor BIG_ENDIAN (for example null), writeInt and writeShort write
     * nothing.
     */
    public ByteOrder byteOrder;
    public final OutputStream delegate;
    /**
     * 0 skips the upper-bound checks in the unsigned writers; any other value enforces them.
     */
    public final int type;

    public ByteOrderedOutputStream(OutputStream outputStream, ByteOrder byteOrder, int type) {
        super(outputStream);
        this.type = type;
        this.delegate = outputStream;
        this.byteOrder = byteOrder;
    }

    /**
     * Splits i with unsigned shifts, each masked to 0..255. For example 0x01020304 is written 04
     * 03 02 01 little-endian and 01 02 03 04 big-endian.
     */
    public final void writeInt(int i) throws IOException {
        switch (this.type) {
            case 0:
                ByteOrder byteOrder = this.byteOrder;
                if (byteOrder == ByteOrder.LITTLE_ENDIAN) {
                    this.delegate.write(i & 255);
                    this.delegate.write((i >>> 8) & 255);
                    this.delegate.write((i >>> 16) & 255);
                    this.delegate.write((i >>> 24) & 255);
                    return;
                } else if (byteOrder == ByteOrder.BIG_ENDIAN) {
                    this.delegate.write((i >>> 24) & 255);
                    this.delegate.write((i >>> 16) & 255);
                    this.delegate.write((i >>> 8) & 255);
                    this.delegate.write(i & 255);
                    return;
                } else {
                    return;
                }
            default:
                ByteOrder byteOrder2 = this.byteOrder;
                if (byteOrder2 == ByteOrder.LITTLE_ENDIAN) {
                    this.delegate.write(i & 255);
                    this.delegate.write((i >>> 8) & 255);
                    this.delegate.write((i >>> 16) & 255);
                    this.delegate.write((i >>> 24) & 255);
                    return;
                } else if (byteOrder2 == ByteOrder.BIG_ENDIAN) {
                    this.delegate.write((i >>> 24) & 255);
                    this.delegate.write((i >>> 16) & 255);
                    this.delegate.write((i >>> 8) & 255);
                    this.delegate.write(i & 255);
                    return;
                } else {
                    return;
                }
        }
    }

    /**
     * Narrows to a short, so only the low 16 bits reach the stream: with type 0, 65537 is written
     * as 1. With any other type, values above 65535 throw first.
     */
    public final void writeUnsignedShort(int i) throws IOException {
        switch (this.type) {
            case 0:
                writeShort((short) i);
                return;
            default:
                if (i > 65535) {
                    throw new IllegalArgumentException("val is larger than the maximum value of a 16-bit unsigned integer");
                }
                writeShort((short) i);
                return;
        }
    }

    /**
     * Same idea for 32 bits: the cast keeps the low 32 bits, so 4294967295 is written as FF FF FF
     * FF. With a non-zero type, larger values throw first.
     */
    public final void writeUnsignedInt(long j) throws IOException {
        switch (this.type) {
            case 0:
                writeInt((int) j);
                return;
            default:
                if (j > 4294967295L) {
                    throw new IllegalArgumentException("val is larger than the maximum value of a 32-bit unsigned integer");
                }
                writeInt((int) j);
                return;
        }
    }

    /**
     * Only the low 8 bits of i are written, as OutputStream.write(int) does.
     */
    public final void writeByte(int i) throws IOException {
        switch (this.type) {
            case 0:
                this.delegate.write(i);
                return;
            default:
                this.delegate.write(i);
                return;
        }
    }

    /**
     * The short is sign-extended to int before >>> 8; masking with 255 keeps just bits 8..15. For
     * example, (short)-2 is 0xFFFE, giving high byte FF and low byte FE.
     */
    public final void writeShort(short s) throws IOException {
        switch (this.type) {
            case 0:
                ByteOrder byteOrder = this.byteOrder;
                if (byteOrder == ByteOrder.LITTLE_ENDIAN) {
                    this.delegate.write(s & 255);
                    this.delegate.write((s >>> 8) & 255);
                    return;
                } else if (byteOrder == ByteOrder.BIG_ENDIAN) {
                    this.delegate.write((s >>> 8) & 255);
                    this.delegate.write(s & 255);
                    return;
                } else {
                    return;
                }
            default:
                ByteOrder byteOrder2 = this.byteOrder;
                if (byteOrder2 == ByteOrder.LITTLE_ENDIAN) {
                    this.delegate.write(s & 255);
                    this.delegate.write((s >>> 8) & 255);
                    return;
                } else if (byteOrder2 == ByteOrder.BIG_ENDIAN) {
                    this.delegate.write((s >>> 8) & 255);
                    this.delegate.write(s & 255);
                    return;
                } else {
                    return;
                }
        }
    }

    @Override // java.io.FilterOutputStream, java.io.OutputStream
    public final void write(byte[] bArr) throws IOException {
        switch (this.type) {
            case 0:
                this.delegate.write(bArr);
                return;
            default:
                this.delegate.write(bArr);
                return;
        }
    }

    @Override // java.io.FilterOutputStream, java.io.OutputStream
    public final void write(byte[] bArr, int i, int i2) throws IOException {
        switch (this.type) {
            case 0:
                this.delegate.write(bArr, i, i2);
                return;
            default:
                this.delegate.write(bArr, i, i2);
                return;
        }
    }
}
