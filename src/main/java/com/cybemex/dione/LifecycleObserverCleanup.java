/*
 * Pairs a LifecycleOwner with a LifecycleEventObserver so that disposing a Compose effect detaches
 * the observer. This class never adds the observer; it only removes it.
 */
package com.cybemex.dione;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.compose.runtime.DisposableEffectResult;

public final class LifecycleObserverCleanup implements DisposableEffectResult {
    public final LifecycleOwner lifecycleOwner;
    public final LifecycleEventObserver observer;

    public LifecycleObserverCleanup(LifecycleOwner lifecycleOwner, LifecycleEventObserver observer) {
        this.lifecycleOwner = lifecycleOwner;
        this.observer = observer;
    }

    @Override
    public final void dispose() {
        // The lifecycle is looked up at dispose time rather than stored, so removal targets
        // whatever getLifecycle() returns at that point.
        lifecycleOwner.getLifecycle().removeObserver(observer);
    }
}
