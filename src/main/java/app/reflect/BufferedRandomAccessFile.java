/*
 * RandomAccessFile that serves reads from an in-memory window of the file. logicalPosition is the
 * position callers see, while bufferStart and bufferOffset place it inside the window. fillBuffer
 * reloads the window starting at logicalPosition, and seek moves the position without discarding
 * the window, so a later read within the same range is served from memory. Requests larger than
 * the window skip it and read from the file directly. After close drops the buffer, all three read
 * methods throw IOException.
 */
package app.reflect;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

public class BufferedRandomAccessFile extends RandomAccessFile {
    public byte[] buffer;

    /**
     * -1 until the first fill, and -1 again after a fill at end of file, because
     * RandomAccessFile.read returns -1 there; reads then return -1.
     */
    public int bufferLength = -1;

    /**
     * File offset that buffer[0] holds.
     */
    public long bufferStart;

    /**
     * Index into buffer of the next byte; after a seek it can be negative or past bufferLength,
     * which the read paths treat as a miss and refill.
     */
    public long bufferOffset;

    public long logicalPosition;

    public BufferedRandomAccessFile(File file)
            throws FileNotFoundException {
        // The buffer size is computed at run time and passed on; the second constructor accepts it
        // only if positive.
        this (file, SeedGenerator.getSeedInt() ^ (0x42cd65b4 ^ 0xa12b4518));
    }

    public BufferedRandomAccessFile(File file, int bufferSize) throws FileNotFoundException {
        super(file, decodeString());

        // A zero or negative size ends in IllegalArgumentException, so every constructed instance
        // has a buffer until close.
        if (bufferSize > 0) {
            this.buffer = new byte[bufferSize];
        } else {
            int seed = KeyRandom.lazyInt();
            int mask = ~1290304865 & 0x24825f3a | ~612523834 & 0x4ce87d61;
            int seed2 = KeyRandom.lazyInt();
            int mask2 = (seed2 | 0x686a419b) & (~seed2 | ~1751794075);
            short first = (short) (KeyRandom.lazyInt() ^ (seed | mask) & (~seed | ~mask));
            int seed3 = KeyRandom.lazyInt();
            String message = BootstrapUtils.decodeShiftedString("", first, (short) ((seed3 | mask2) & (~seed3 | ~mask2)));
            throw new IllegalArgumentException(message);
        }
    }

    // Decodes an obfuscated string passed on to the superclass constructor.
    private static String decodeString() {
        int mask = (0x5a407a24 | 0x603a1fe4) & (~1514175012 | ~1614421988) ^ 0xc5858ab7;
        int seed = SeedRandom.lazyInt();
        short key = (short) ((seed | mask) & (~seed | ~mask));
        int[] chars = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasNext()) {
            int c = reader.next();
            CharCodec codec = CharCodec.of(c);
            chars[count] = codec.fromValue(codec.toValue(c) - (key + count));
            count++;
        }
        return new String(chars, 0, count);
    }

    private void fillBuffer() throws IOException {
        // seek also sets bufferOffset relative to the old window; the two assignments below
        // realign it to the window just read.
        seek(logicalPosition);
        // Near end of file this can read fewer bytes than buffer.length, so bufferLength, not
        // buffer.length, bounds the valid data.
        bufferLength = super.read(buffer, 0, buffer.length);

        bufferStart = logicalPosition;
        bufferOffset = 0;
    }

    @Override
    public long getFilePointer()
            throws IOException {
        // Reports the logical position; the underlying file pointer may sit up to a full window
        // further on after a fill.
        return logicalPosition;
    }

    @Override
    public int read(byte[] data)
            throws IOException {
        return read(data, 0, data.length);
    }

    @Override
    public int read(byte[] data, int offset, int length) throws IOException {
        if (hasBuffer()) {
            int seed = OffsetRandom.lazyInt();
            int mask = (0x36f4d5e2 | 0xd9ba0049) & (~922015202 | ~-642121655);
            if (bufferLength == ((seed | mask) & (~seed | ~mask))) {
                fillBuffer();
            }

            int n = -1;
            // If the test above did not fill the buffer, bufferLength is still -1 and every
            // request takes the direct branch below.
            if (length <= bufferLength) {
                // Refills when any byte of the requested range lies outside the window. Example:
                // window from 100 holding 50 bytes, position 140, length 20: 140 + 19 >= 150, so
                // the window reloads from 140.
                if ((bufferOffset < 0L) || (bufferOffset + length - 1 >= bufferLength) || (logicalPosition < bufferStart) || (logicalPosition + length - 1 >= bufferStart + bufferLength)) {
                    fillBuffer();
                }
                if (bufferLength > 0) {
                    // Copies no more than the window holds from bufferOffset on, so a fill that
                    // returned fewer bytes than requested gives a short read.
                    n = Math.min(length, bufferLength - (int) bufferOffset);
                    System.arraycopy(buffer, (int) bufferOffset, data, offset, n);
                    logicalPosition += n;
                    bufferOffset += n;
                }
            } else {
                // The window is left untouched and stays usable for later positions it still
                // covers.
                seek(logicalPosition);
                n = super.read(data, offset, length);
                if (n > 0) {
                    logicalPosition += n;
                }
            }
            return n;
        }
        int seed = KeyRandom.lazyInt();
        int mask = 0x7952c23e ^ 0x7201ffd0 ^ 0xb5312dc;
        short key = (short) (RandomSource.lazyInt() ^ (~1751786261 & seed | ~seed & 0x686a2315));
        int seed2 = RandomSource.lazyInt();
        short step = (short) ((seed2 | mask) & (~seed2 | ~mask));
        int[] chars = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasNext()) {
            int c = reader.next();
            CharCodec codec = CharCodec.of(c);
            chars[count] = codec.fromValue(codec.toValue(c) - (count * step ^ key));
            count++;
        }
        throw new IOException(new String(chars, 0, count));
    }

    @Override
    public void seek(long l_position)
            throws IOException {
        super.seek(l_position);
        logicalPosition = l_position;
        // Keeps the window; a target outside it leaves bufferOffset out of range, which forces a
        // refill on the next read.
        bufferOffset = (l_position - bufferStart);
    }

    @Override
    public int read()
            throws IOException {
        assertHasBuffer();
        return read0();
    }

    private int read0()
            throws IOException {
        // Same miss test as the array read, applied to a single byte.
        if ((bufferOffset < 0L) || (bufferOffset >= bufferLength) || (logicalPosition < bufferStart) || (logicalPosition >= bufferStart + bufferLength)) {
            fillBuffer();
        }
        int n = -1;
        if (bufferLength > 0) {
            byte b = buffer[((int) bufferOffset)];
            // Equals b & 0xFF: for b = -128, b | 0xFF is -1, giving -128 + 255 + 1 = 128; for b =
            // 5 it gives 5 + 255 - 255 = 5.
            n = b + 255 - (b | 0xFF);
            logicalPosition += 1;
            bufferOffset += 1;
        }
        return n;
    }

    @Override
    public void close()
            throws IOException {
        super.close();
        // Dropping the buffer makes hasBuffer false, which turns later reads into IOExceptions.
        buffer = null;
    }

    public boolean hasBuffer() {
        return buffer != null;
    }

    private void assertHasBuffer()
            throws IOException {
        if (!(hasBuffer())) {
            int mask = 0x62af7930 ^ 0x6a130566;
            int base = 0x18704361 ^ 0x7f349bf;
            int mask2 = (base | 0xe07ca195) & (~base | ~-528703083);
            short first = (short) (MaskRandom.lazyInt() ^ (~-146565911 & mask | ~mask & 0xf74394e9));
            int seed = MaskRandom.lazyInt();
            short second = (short) (~mask2 & seed | ~seed & mask2);
            throw new IOException(StringDecoder.decode("", first, second));
        }
    }
}
