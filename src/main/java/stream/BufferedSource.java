/*
 * Declares a byte source that is also a ReadableByteChannel and reads through an internal Buffer,
 * which both buffer() and getBuffer() expose. It reads fixed-width and text-encoded numbers,
 * strict UTF-8 lines, byte arrays and ByteStrings, and offers lookahead, skip, rangeEquals,
 * indexOfElement, readAll into a Sink, an InputStream view and select against Options.
 */
package stream;

import java.io.EOFException;
import java.nio.channels.ReadableByteChannel;
import okio.Buffer;
import okio.ByteString;

/** A source backed by an internal buffer. */
public interface BufferedSource extends Source, ReadableByteChannel {
    String readUtf8LineStrict() throws EOFException;

    byte[] readByteArray();

    long indexOfElement(ByteString targetBytes);

    int readIntLe() throws EOFException;

    boolean exhausted();

    /** This source's internal buffer. */
    Buffer buffer();

    long readHexadecimalUnsignedLong() throws EOFException;

    String readUtf8LineStrict(long limit) throws EOFException;

    /**
     * Unlike require, this reports a shortfall through its boolean result and declares no
     * EOFException.
     */
    boolean request(long byteCount);

    void require(long byteCount) throws EOFException;

    boolean rangeEquals(long offset, ByteString bytes);

    byte readByte() throws EOFException;

    int readInt() throws EOFException;

    short readShort() throws EOFException;

    void skip(long byteCount) throws EOFException;

    Buffer getBuffer();

    ByteString readByteString(long byteCount) throws EOFException;

    long readAll(Sink sink);

    long readDecimalLong() throws EOFException;

    SourceInputStream inputStream();

    int select(Options options);
}
