/*
 * Keeps the on-cleared listeners of a retained activity or view-model component and runs them in
 * clear(); once clear() has started, adding or removing a listener throws IllegalStateException.
 */
package io;

import java.util.LinkedHashSet;
import java.util.Set;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.lifecycle.RetainedLifecycle;

/**
 * The lifecycle of a retained component: listeners added here run once when it is cleared.
 */
public final class ComponentCache implements ActivityRetainedLifecycle, ViewModelLifecycle {
    /**
     * The LinkedHashSet runs listeners in the order they were added, and adding the same listener
     * twice keeps one entry.
     */
    private final Set<RetainedLifecycle.OnClearedListener> listeners = new LinkedHashSet<>();
    private boolean cleared = false;

    @Override
    public final void addOnClearedListener(RetainedLifecycle.OnClearedListener listener) {
        checkNotCleared();
        this.listeners.add(listener);
    }

    @Override
    public final void removeOnClearedListener(RetainedLifecycle.OnClearedListener listener) {
        checkNotCleared();
        this.listeners.remove(listener);
    }

    public final void clear() {
        // The flag is set before the loop, so a listener that adds or removes a listener during
        // clear() throws rather than changing the set mid-iteration.
        this.cleared = true;
        for (RetainedLifecycle.OnClearedListener listener : this.listeners) {
            listener.onCleared();
        }
    }

    private void checkNotCleared() {
        if (this.cleared) {
            throw new IllegalStateException("There was a race between the call to add/remove an OnClearedListener and onCleared(). This can happen when posting to the Main thread from a background thread, which is not supported.");
        }
    }
}
