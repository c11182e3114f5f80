package com.dorrotro.android.client.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * A result that arrives later. Listeners added with {@link #then} hear of a resolve, those added
 * with {@link #error} of a reject; a listener added after the outcome is called at once. Both
 * return the chained promise, which settles the same way with the same value, so
 * {@code p.then(a).error(b)} reads in order.
 */
public class Promise {

    /** Hears the value of a promise. */
    public interface Listener {
        Object onDone(Object result);
    }

    private static final int PENDING = 0;
    private static final int RESOLVED = 1;
    private static final int REJECTED = 2;

    /** The promise that settles after this one, made by the first then or error. */
    public Promise chained;

    private int state = PENDING;
    private Object value;
    private final List<Listener> doneListeners = new ArrayList<>();
    private final List<Listener> errorListeners = new ArrayList<>();

    public Promise() {
    }

    public Promise then(Listener listener) {
        add(listener, RESOLVED);
        return chain();
    }

    public Promise error(Listener listener) {
        add(listener, REJECTED);
        return chain();
    }

    public void resolve(Object result) {
        settle(RESOLVED, result);
    }

    public void reject(Object error) {
        settle(REJECTED, error);
    }

    private Promise chain() {
        boolean created = false;
        synchronized (this) {
            if (chained == null) {
                chained = new Promise();
                created = true;
            }
        }
        if (created) {
            add(new PromiseCallback(this, 0), RESOLVED);
            add(new PromiseCallback(this, 1), REJECTED);
        }
        return chained;
    }

    private void add(Listener listener, int outcome) {
        Object settledValue;
        synchronized (this) {
            if (state == PENDING) {
                (outcome == RESOLVED ? doneListeners : errorListeners).add(listener);
                return;
            }
            if (state != outcome) {
                return;
            }
            settledValue = value;
        }
        listener.onDone(settledValue);
    }

    private void settle(int outcome, Object result) {
        List<Listener> listeners;
        synchronized (this) {
            if (state != PENDING) {
                return;
            }
            state = outcome;
            value = result;
            listeners = new ArrayList<>(outcome == RESOLVED ? doneListeners : errorListeners);
            doneListeners.clear();
            errorListeners.clear();
        }
        for (Listener listener : listeners) {
            listener.onDone(result);
        }
    }
}
