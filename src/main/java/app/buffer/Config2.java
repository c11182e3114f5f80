package app.buffer;

import java.util.ArrayDeque;

/** A pool of up to {@code size} reusable buffers; {@link #newBuffer()} makes one when the pool is empty. */
public abstract class Config2 {

    public final int size;

    private final ArrayDeque<Object> pool = new ArrayDeque<>();

    public Config2(int size) {
        this.size = size;
    }

    public abstract Object newBuffer();

    public final synchronized Object acquire() {
        Object buffer = pool.pollFirst();
        return buffer != null ? buffer : newBuffer();
    }

    public final synchronized void release(Object buffer) {
        if (pool.size() < size) {
            pool.addFirst(buffer);
        }
    }
}
