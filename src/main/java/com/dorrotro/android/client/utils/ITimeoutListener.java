package com.dorrotro.android.client.utils;

/** Told when the user has left a screen idle for longer than its {@link InactivityTimer} allows. */
public interface ITimeoutListener {
    void onTimeOut();
}
