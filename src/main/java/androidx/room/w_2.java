package androidx.room;

import java.util.HashMap;

/** A map of registered values (a) being built, tagged with the kind it was made for (b). */
public final class w_2 {
    public final HashMap a = new HashMap();
    public final int b;

    public w_2(int kind) {
        this.b = kind;
    }
}
