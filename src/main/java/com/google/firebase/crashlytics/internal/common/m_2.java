package com.google.firebase.crashlytics.internal.common;

/**
 * The crash reporting core: when it started, and the controller that does its work.
 */
public final class m_2 {
    /** The start time, in milliseconds since the epoch. */
    public long d = System.currentTimeMillis();
    /** The controller. */
    public j_2 g = new j_2();
}
