package com.google.android.gms.internal.measurement;

import android.database.ContentObserver;

/**
 * Watches the settings provider: any change marks the settings cache as stale.
 */
public final class c3_2 extends ContentObserver {
    public final int kind;

    public c3_2(int kind) {
        super(null);
        this.kind = kind;
    }

    @Override
    public void onChange(boolean selfChange) {
        d3_2.d.set(true);
    }
}
