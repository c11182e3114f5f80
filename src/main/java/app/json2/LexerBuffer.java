/*
 * Base type holding a mutable position and an ArrayDeque that the constructor creates empty.
 */
package app.json2;

import kotlin.collections.ArrayDeque;

public abstract class LexerBuffer {
    public int position;
    public final ArrayDeque tokenQueue;

    public LexerBuffer(int i) {
        if (i != 1) {
            this.tokenQueue = new ArrayDeque();
        } else {
            this.tokenQueue = new ArrayDeque();
        }
    }
}
