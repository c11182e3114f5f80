package app.reflect;

/** Pads a buffer out to whole entries and strips the padding again. */
public interface Transformer {

    byte[] transform(byte[] buf) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException;

    int checksum(byte[] buf);

    byte[] transformRange(byte[] buf, int len, int entryLen) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException;
}
