package zj;

/** The parameters of the {@link ZJ} block cipher; a block is two words of {@code half} bytes. */
public final class Zd {
    public final int half;
    public final int limit;
    public final int shift;
    public final int rotate;
    public final int blockSize;

    public Zd(int half, int limit, int shift, int rotate) {
        this.half = half;
        this.limit = limit;
        this.shift = shift;
        this.rotate = rotate;
        this.blockSize = half * 2;
    }
}
