/*
 * Holds a lifecycle owner and observer fixed at construction, and on dispose, which Compose calls
 * when the effect leaves composition or its keys change, removes that observer from the owner's
 * Lifecycle.
 */
package com.cybemex.dione;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleEventObserver;

public final class LifecycleDetacher implements androidx.compose.runtime.DisposableEffectResult {
    public final LifecycleOwner lifecycleOwner;
    public final LifecycleEventObserver lifecycleObserver;

    public LifecycleDetacher(LifecycleOwner lifecycleOwner, LifecycleEventObserver lifecycleObserver) {
        this.lifecycleOwner = lifecycleOwner;
        this.lifecycleObserver = lifecycleObserver;

    }

    @Override
    public final void dispose() {
        lifecycleOwner.getLifecycle().removeObserver(lifecycleObserver);
    }
}
