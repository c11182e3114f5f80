/*
 * Byte-array value whose equality and hash follow the array contents, so two instances built from
 * equal bytes compare equal and can serve as map keys.
 */
package app.bytes;

import com.google.android.gms.internal.mlkit_vision_barcode.x8_2;

import java.util.Arrays;

public final class Bytes {

    public final byte[] data;

    /**
     * Copies only the first length bytes into a fresh array; a length above data.length makes
     * arraycopy throw, and later writes to the caller's array do not reach this copy.
     */
    public Bytes(byte[] data, int length) {
        this.data = new byte[length];
        System.arraycopy(data, 0, this.data, 0, length);
    }

    public static Bytes wrap(byte[] data) {
        if (data == null) {
            throw new NullPointerException("data must be non-null");
        }
        // Copies the whole array, so the result never shares storage with the caller's array.
        return new Bytes(data, data.length);
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof Bytes)) {
            return false;
        }
        return Arrays.equals(((Bytes) o).data, this.data);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.data);
    }

    @Override
    public final String toString() {
        return "Bytes(" + x8_2.f(this.data) + ")";
    }
}
