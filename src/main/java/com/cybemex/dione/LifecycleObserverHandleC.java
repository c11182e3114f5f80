/*
 * Holds a lifecycle owner and one observer for a DisposableEffect; dispose unhooks that observer
 * from the owner's current lifecycle.
 */
package com.cybemex.dione;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleEventObserver;

public final class LifecycleObserverHandleC implements androidx.compose.runtime.DisposableEffectResult {

    public final LifecycleOwner lifecycleOwner;

    public final LifecycleEventObserver lifecycleObserver;

    public LifecycleObserverHandleC(LifecycleOwner lifecycleOwner, LifecycleEventObserver lifecycleObserver) {
        this.lifecycleOwner = lifecycleOwner;
        this.lifecycleObserver = lifecycleObserver;
    }

    @Override
    public final void dispose() {
        // Only removes; the matching addObserver call is the caller's job, made on the same owner
        // with this same observer instance.
        this.lifecycleOwner.getLifecycle().removeObserver(this.lifecycleObserver);
    }
}
