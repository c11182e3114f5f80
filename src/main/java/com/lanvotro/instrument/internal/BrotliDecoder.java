package com.lanvotro.instrument.internal;

import com.google.android.gms.internal.mlkit_vision_barcode.k9_2;

import org.brotli.dec.BrotliInputStream;

public final class BrotliDecoder {
    public static yr.i_2 decompressBrotli(yr.i_2 input) {
        yr.i_2 result = new yr.i_2();
        try {
            // On any failure, including a malformed stream, the newly created result is returned
            // without the decompressed bytes.
            result.C0(k9_2.r(new BrotliInputStream(input.x0())));
        } catch (Throwable e) {
            //swallow exception
        }

        return result;
    }
}
