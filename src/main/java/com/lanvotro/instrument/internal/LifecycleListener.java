package com.lanvotro.instrument.internal;

/** Told of each lifecycle event of the session (an event type, or a value such as a time). */
public interface LifecycleListener<T> {
    void onEvent(T event);
}
