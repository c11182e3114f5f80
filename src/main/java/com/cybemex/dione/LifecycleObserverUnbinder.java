package com.cybemex.dione;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.w_2;
import k1.m0_2;

public final class LifecycleObserverUnbinder implements m0_2 {
    public final LifecycleOwner lifecycleOwner;
    public final w_2 observer;

    public LifecycleObserverUnbinder(LifecycleOwner lifecycleOwner, w_2 observer) {
        this.lifecycleOwner = lifecycleOwner;
        this.observer = observer;
    }

    @Override
    public final void dispose() {
        // Passes the observer held since construction to d on the Lifecycle that is current at
        // disposal.
        lifecycleOwner.getLifecycle().d(observer);
    }
}
