/*
 * Decompresses a Brotli-encoded okio Buffer into a new Buffer; because all bytes are read before
 * the single write, any failure yields an empty buffer rather than partial data.
 */
package com.lanvotro.instrument.internal;


import org.brotli.dec.BrotliInputStream;
import kotlin.io.ByteStreamsKt;

public final class BrotliDecoder {
    public static okio.Buffer decompressBrotli(okio.Buffer input) {
        okio.Buffer result = new okio.Buffer();
        try {
            result.write(ByteStreamsKt.readBytes(new BrotliInputStream(input.inputStream())));
        } catch (Throwable e) {
            //swallow exception
        }

        return result;
    }
}
