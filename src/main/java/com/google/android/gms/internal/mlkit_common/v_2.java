package com.google.android.gms.internal.mlkit_common;

import java.util.HashMap;
import java.util.Map;

/**
 * A map that makes each value once, on the first request for its key, and hands the same value
 * back afterwards. Kind 0 makes the telemetry logger for a set of logger options.
 */
public final class v_2 {
    public final int kind;
    private final Map<Object, Object> instances = new HashMap<>();

    public v_2(int kind) {
        this.kind = kind;
    }

    /** The value for the key, made now if there is none yet. */
    public Object o(Object key) {
        synchronized (instances) {
            if (instances.containsKey(key)) {
                return instances.get(key);
            }
            Object value = create(key);
            instances.put(key, value);
            return value;
        }
    }

    private Object create(Object key) {
        switch (kind) {
            case 0:
                return new s_2((q_2) key);
            default:
                throw new IllegalStateException("Unknown instance kind " + kind);
        }
    }
}
