package com.lanvotro.instrument;

/** Told of an event of the instrumented app, with its subject (a view, or null). */
public interface EventListener<T> {
    void onEvent(T subject);
}
