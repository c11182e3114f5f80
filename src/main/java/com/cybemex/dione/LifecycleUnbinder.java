package com.cybemex.dione;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.w_2;

/**
 * Keeps the owner and the observer so that dispose hands that same observer back to the owner.
 */
public final class LifecycleUnbinder implements k1.m0_2 {

    public final LifecycleOwner lifecycleOwner;
    public final w_2 lifecycleObserver;


    public LifecycleUnbinder(LifecycleOwner lifecycleOwner, w_2 lifecycleObserver) {
        this.lifecycleOwner = lifecycleOwner;
        this.lifecycleObserver = lifecycleObserver;

    }

    @Override
    public final void dispose() {
        // The lifecycle is looked up when dispose runs, not stored at construction.
        lifecycleOwner.getLifecycle().d(lifecycleObserver);
    }

}
