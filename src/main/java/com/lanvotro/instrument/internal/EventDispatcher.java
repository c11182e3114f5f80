/*
 * Keeps two sets of listeners and fans events out to them: view listeners get the supplied View,
 * and the others get null. Copy-on-write sets let listeners be added or cleared during a dispatch,
 * which iterates over a snapshot, and adding the same listener twice keeps a single entry.
 */
package com.lanvotro.instrument.internal;

import android.view.View;

import com.lanvotro.instrument.EventListener;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class EventDispatcher {

    public final Set<EventListener<View>> viewListeners = new CopyOnWriteArraySet<EventListener<View>>();

    public final Set<EventListener<?>> eventListeners = new CopyOnWriteArraySet<EventListener<?>>();

    public final void dispatchEvent() {
        // The catch wraps the whole loop, so an exception from one listener skips the remaining
        // listeners for that dispatch.
        try {
            for (EventListener<?> listener : eventListeners)
                listener.onEvent(null);
        } catch (Exception e) {
        }
    }

    public final void clearListeners() {
        viewListeners.clear();
        eventListeners.clear();
    }

    public final void dispatchViewEvent(final View view) {
        try {
            for (EventListener<View> listener : viewListeners) {
                listener.onEvent(view);
            }
        } catch (Exception e) {
        }
    }

    public final void addEventListener(EventListener<?> listener) {
        eventListeners.add(listener);
    }

    public final void addViewListener(EventListener<View> listener) {
        viewListeners.add(listener);
    }
}
