/*
 * Declares a byte sink that is also a WritableByteChannel and exposes its internal Buffer. It has
 * write methods for ints, shorts, single bytes, whole or partial byte arrays, ByteStrings, UTF-8
 * text and decimal or hexadecimal longs, and each of them returns a BufferedSink, so calls chain.
 */
package stream;

import java.nio.channels.WritableByteChannel;
import okio.Buffer;
import okio.ByteString;

/**
 * A sink backed by an internal buffer.
 */
public interface BufferedSink extends Sink, WritableByteChannel {
    BufferedSink writeInt(int value);

    BufferedSink write(ByteString byteString);

    BufferedSink writeByte(int value);

    BufferedSink write(byte[] source);

    /** This sink's internal buffer. */
    Buffer buffer();

    @Override
    void flush();

    BufferedSink write(byte[] source, int offset, int byteCount);

    BufferedSink writeUtf8(String string);

    BufferedSink writeDecimalLong(long value);

    BufferedSink writeHexadecimalLong(long value);

    BufferedSink writeShort(int value);
}
