package com.lanvotro.instrument;

/** Told when a session cookie of the instrumentation changes. */
public abstract class SessionCookieOnChangeListener {
    public abstract void onChange(String key, String value);
}
