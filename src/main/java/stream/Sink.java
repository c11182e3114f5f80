package stream;

import java.io.Closeable;
import okio.Buffer;
import okio.Timeout;
import java.io.Flushable;

/**
 * Receives a stream of bytes.
 */
public interface Sink extends Closeable, Flushable {
    /** Removes {@code byteCount} bytes from {@code source} and appends them to this. */
    void write(Buffer source, long byteCount);

    /**
     * Redeclared without a throws clause, so callers of close() and flush() need no IOException
     * handling.
     */
    @Override
    void close();

    @Override
    void flush();

    /** Returns the timeout for this sink. */
    Timeout timeout();
}
