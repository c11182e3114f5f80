/*
 * Pairs a lifecycle owner with an observer and, when Compose disposes the effect that returned
 * this object, takes the observer off the owner's Lifecycle, ending its event delivery.
 */
package com.cybemex.dione;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleEventObserver;

public final class LifecycleUnbinder implements androidx.compose.runtime.DisposableEffectResult {

    public final LifecycleOwner lifecycleOwner;
    public final LifecycleEventObserver lifecycleObserver;


    public LifecycleUnbinder(LifecycleOwner lifecycleOwner, LifecycleEventObserver lifecycleObserver) {
        this.lifecycleOwner = lifecycleOwner;
        this.lifecycleObserver = lifecycleObserver;

    }

    @Override
    public final void dispose() {
        lifecycleOwner.getLifecycle().removeObserver(lifecycleObserver);
    }

}
