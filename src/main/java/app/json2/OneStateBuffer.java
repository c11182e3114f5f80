/*
 * Shared LexerBuffer singleton, built with constructor argument 1.
 */
package app.json2;

public final class OneStateBuffer extends LexerBuffer {
    public static final OneStateBuffer INSTANCE = new OneStateBuffer(1);

    public OneStateBuffer(int i) {
        super(i);
    }
}
