package com.dorrotro.android.client.utils;

/**
 * Lets one key operation run at a time: {@link #activate()} waits until no other operation holds
 * the lock; {@link #unlock()} releases it and may be called when it is not held.
 */
public class KeyLock {

    public static KeyLock instance;

    public boolean active;

    public static synchronized KeyLock getInstance() {
        if (instance == null) {
            instance = new KeyLock();
        }
        return instance;
    }

    public synchronized void activate() {
        boolean interrupted = false;
        while (active) {
            try {
                wait();
            } catch (InterruptedException e) {
                interrupted = true;
            }
        }
        active = true;
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }

    public synchronized void unlock() {
        active = false;
        notifyAll();
    }

    public synchronized boolean isActive() {
        return active;
    }
}
