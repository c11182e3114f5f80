package com.cybemex.dione;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.w_2;

/**
 * Keeps the owner and the observer so that dispose passes that same observer to the owner's
 * lifecycle.
 */
public final class LifecycleDetacher implements k1.m0_2 {
    public final LifecycleOwner lifecycleOwner;
    public final w_2 lifecycleObserver;

    public LifecycleDetacher(LifecycleOwner lifecycleOwner, w_2 lifecycleObserver) {
        this.lifecycleOwner = lifecycleOwner;
        this.lifecycleObserver = lifecycleObserver;

    }

    @Override
    public final void dispose() {
        // getLifecycle is called at dispose time, not when the object is built.
        lifecycleOwner.getLifecycle().d(lifecycleObserver);
    }
}
