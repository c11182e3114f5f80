package com.google.android.gms.internal.measurement;

/**
 * The proxy that hands measurement events from the service to one listener.
 */
public final class z0_2 {
    public final Object listener;

    public z0_2(Object listener) {
        this.listener = listener;
    }
}
