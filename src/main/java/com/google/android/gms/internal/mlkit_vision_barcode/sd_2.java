package com.google.android.gms.internal.mlkit_vision_barcode;

import android.content.Context;
import android.preference.PreferenceManager;
import java.util.Optional;
import retrofit.p_2;

/**
 * Holds one object in {@link #a}: a converter whose results it wraps in Optional, a key factory,
 * or the preferences of a context.
 */
public final class sd_2 implements p_2 {
    public final Object a;

    public sd_2(Object held) {
        this.a = held;
    }

    /** Holds the app's default preferences. */
    @SuppressWarnings("deprecation")
    public sd_2(Context context) {
        this.a = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /** The held converter's result for the value, as an Optional (empty for null). */
    @Override
    public Object n(Object value) {
        return Optional.ofNullable(((p_2) a).n(value));
    }
}
