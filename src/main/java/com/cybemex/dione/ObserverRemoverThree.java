/*
 * Cleanup result for a Compose disposable effect: when the effect leaves composition, the stored
 * observer is removed from the stored lifecycle owner.
 */
package com.cybemex.dione;

import androidx.lifecycle.LifecycleEventObserver;

import androidx.compose.runtime.DisposableEffectResult;

public final class ObserverRemoverThree implements DisposableEffectResult {

    public final androidx.lifecycle.LifecycleOwner lifecycleOwner;
    public final LifecycleEventObserver observer;

    public ObserverRemoverThree(androidx.lifecycle.LifecycleOwner lifecycleOwner, LifecycleEventObserver observer) {
        this.lifecycleOwner = lifecycleOwner;
        this.observer = observer;
    }

    @Override
    public final void dispose() {
        // Each call asks the owner for its current lifecycle and then removes the observer from
        // it.
        lifecycleOwner.getLifecycle().removeObserver(observer);
    }
}
