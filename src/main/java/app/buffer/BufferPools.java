/*
 * One shared Buffer4kPool, built with size 128 at class load.
 */
package app.buffer;

public abstract class BufferPools {

    public static final Buffer4kPool smallPool;

    static {
        smallPool = new Buffer4kPool(128);
    }
}
