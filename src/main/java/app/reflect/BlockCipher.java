/*
 * Declares block encryption and decryption between byte arrays at given offsets, with a fixed
 * block size and a reset.
 */
package app.reflect;

/** A cipher over fixed-size blocks. */
public interface BlockCipher {

    /**
     * Reads from src at srcOff and writes into dst at dstOff.
     */
    int encryptBlock(byte[] src, int srcOff, byte[] dst, int dstOff) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException;

    int decryptBlock(byte[] src, int srcOff, byte[] dst, int dstOff) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException;

    int getBlockSize();

    void reset() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException;
}
