package com.cybemex.dione;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.w_2;
import k1.m0_2;

public final class LifecycleObserverCleanup implements m0_2 {
    public final LifecycleOwner lifecycleOwner;
    public final w_2 observer;

    public LifecycleObserverCleanup(LifecycleOwner lifecycleOwner, w_2 observer) {
        this.lifecycleOwner = lifecycleOwner;
        this.observer = observer;
    }

    @Override
    public final void dispose() {
        // The owner's Lifecycle is read only here, so it reflects the owner's state at disposal.
        lifecycleOwner.getLifecycle().d(observer);
    }
}
