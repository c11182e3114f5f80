package app.core;

import android.content.Context;

/** Holds the context that platform services are looked up from. */
public final class ContextHolder {

    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
