package com.google.android.gms.internal.measurement;

import android.net.Uri;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The cache of the Google services settings read through their content provider. The caches
 * are dropped when the provider reports a change.
 */
public final class d3_2 {
    /** The content provider of the settings. */
    public static final Uri a = Uri.parse("content://com.google.android.gsf.gservices");
    /** Set when the settings changed since the cache was filled. */
    public static final AtomicBoolean d = new AtomicBoolean();
    /** The string values read so far (null until the cache is first made). */
    public static HashMap<String, String> e;
    /** The boolean values read so far. */
    public static final HashMap<String, Boolean> f = new HashMap<>();
    /** The integer values read so far. */
    public static final HashMap<String, Integer> g = new HashMap<>();
    /** The long values read so far. */
    public static final HashMap<String, Long> h = new HashMap<>();
    /** The float values read so far. */
    public static final HashMap<String, Float> i = new HashMap<>();
    /** Changes whenever the caches are dropped, so a read that began before can tell. */
    public static Object j;
    /** The key prefixes whose values were loaded ahead. */
    public static String[] k = new String[0];

    private d3_2() {
    }
}
