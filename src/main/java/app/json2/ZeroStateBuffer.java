/*
 * Shared LexerBuffer singleton, built with constructor argument 0.
 */
package app.json2;

public final class ZeroStateBuffer extends LexerBuffer {
    public static final ZeroStateBuffer INSTANCE = new ZeroStateBuffer(0);

    public ZeroStateBuffer(int i) {
        super(i);
    }
}
