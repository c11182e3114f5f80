package com.lanvotro.instrument.internal;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import okio.Buffer;

/** Brotli-compressed bodies of the capture service, unpacked into a buffer. */
public class BrotliDecoderTest {

    @Test
    public void aBrotliStreamIsUnpacked() {
        // Window bits 16, one stored meta-block of 5 bytes, then the last (empty) meta-block.
        Buffer packed = new Buffer().write(new byte[]{0x40, 0x00, 0x10, 'h', 'e', 'l', 'l', 'o', 0x03});
        assertEquals("hello", BrotliDecoder.decompressBrotli(packed).readUtf8());
    }

    @Test
    public void aCutStreamGivesAnEmptyBuffer() {
        // The stored meta-block announces 5 bytes but the stream ends after 2.
        Buffer broken = new Buffer().write(new byte[]{0x40, 0x00, 0x10, 'h', 'e'});
        assertEquals(0, BrotliDecoder.decompressBrotli(broken).size());
    }
}
