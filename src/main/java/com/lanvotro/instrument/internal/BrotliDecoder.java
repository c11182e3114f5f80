package com.lanvotro.instrument.internal;

import com.google.android.gms.internal.mlkit_vision_barcode.k9_2;

import org.brotli.dec.BrotliInputStream;

public final class BrotliDecoder {
    public static okio.Buffer decompressBrotli(okio.Buffer input) {
        okio.Buffer result = new okio.Buffer();
        try {
            // On any failure, including a malformed stream, the newly created result is returned
            // without the decompressed bytes.
            result.write(k9_2.r(new BrotliInputStream(input.inputStream())));
        } catch (Throwable e) {
            //swallow exception
        }

        return result;
    }
}
