package com.lanvotro.instrument.internal;

import org.json.JSONObject;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The instrumentation settings shared by the session: the filter's flag and names, the cookies
 * the configuration names, and the instrumentation URL of the builder.
 */
public final class EnableDevicesContinuation {
    public static volatile boolean flag = false;
    public static volatile String instrumentationUrl = null;
    private static volatile Set<String> names = Collections.emptySet();
    private static volatile JSONObject cookies = null;

    private EnableDevicesContinuation() {
    }

    public static void setNames(Set<String> newNames) {
        names = newNames == null ? Collections.<String>emptySet()
                : Collections.unmodifiableSet(new HashSet<>(newNames));
    }

    public static Set<String> getNames() {
        return names;
    }

    public static void setCookies(JSONObject newCookies) {
        cookies = newCookies;
    }

    public static JSONObject getCookies() {
        return cookies;
    }

    public static void reset() {
        flag = false;
        names = Collections.emptySet();
        cookies = null;
    }
}
