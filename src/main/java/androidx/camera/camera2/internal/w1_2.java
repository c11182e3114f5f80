package androidx.camera.camera2.internal;

import android.content.SharedPreferences;

import java.util.ArrayDeque;

/**
 * A queue of strings kept in shared preferences: {@code f} holds the entries, written under the
 * key {@code c} of the preferences {@code b}, each entry followed by the separator {@code e}.
 */
public final class w1_2 {
    public final SharedPreferences b;
    public final String c;
    public final String e;
    public final ArrayDeque<String> f = new ArrayDeque<>();

    public w1_2(SharedPreferences preferences, String key, String separator) {
        this.b = preferences;
        this.c = key;
        this.e = separator;
    }
}
