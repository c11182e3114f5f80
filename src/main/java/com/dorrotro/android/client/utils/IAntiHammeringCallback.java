package com.dorrotro.android.client.utils;

/**
 * The callbacks of the lock-out after too many failed attempts: {@link ITimeProvider} gives the
 * time the attempts are measured against.
 */
public interface IAntiHammeringCallback {
    /** The current time, in seconds. */
    interface ITimeProvider {
        long getCurrentTime();
    }
}
