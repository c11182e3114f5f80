/*
 * Immutable holder pairing two ints, value and attr, with a one-argument Kotlin function; it only
 * stores them.
 */
package app.fragment;

import kotlin.jvm.functions.Function1;

public final class ResultCallbackHolder {
    public final int value;
    public final int attr;
    public final Function1 callback;

    public ResultCallbackHolder(int value, int attr, Function1 callback) {
        this.value = value;
        this.attr = attr;
        this.callback = callback;
    }
}
