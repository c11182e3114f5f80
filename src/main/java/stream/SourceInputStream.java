/*
 * Adapts a buffered source to InputStream, reading one byte per call; available counts only bytes
 * already in the source's buffer.
 */
package stream;

import java.io.IOException;
import java.io.InputStream;

/**
 * An InputStream that reads from a BufferedSource. Closing it closes the source.
 */
public final class SourceInputStream extends InputStream {
    private final BufferedSource source;

    public SourceInputStream(BufferedSource source) {
        this.source = source;
    }

    @Override
    public int read() throws IOException {
        if (source.exhausted()) {
            return -1;
        }
        // Masking with 0xff turns a negative byte such as -1 into 255, so -1 is returned only at
        // end of input.
        return source.readByte() & 0xff;
    }

    @Override
    public int available() {
        return (int) Math.min(source.buffer().size(), Integer.MAX_VALUE);
    }

    @Override
    public void close() throws IOException {
        source.close();
    }
}
