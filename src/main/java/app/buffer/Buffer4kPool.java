/*
 * Pool whose new buffers are 4096-byte arrays; size goes to the parent.
 */
package app.buffer;

public final class Buffer4kPool extends Config2 {

    @Override
    public final Object newBuffer() {

        return new byte[1024 * 4];
    }

    public Buffer4kPool(int size) {
        super(size);
    }
}
