package com.cybemex.dione;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.w_2;
import k1.m0_2;

public final class LifecycleObserverDisposable2 implements m0_2 {
    public final LifecycleOwner lifecycleOwner;
    public final w_2 observer;

    public LifecycleObserverDisposable2(LifecycleOwner lifecycleOwner, w_2 observer) {
        this.lifecycleOwner = lifecycleOwner;
        this.observer = observer;
    }

    @Override
    public final void dispose() {
        // The Lifecycle is fetched from the owner at dispose time, and the observer instance given
        // at construction is passed to d.
        lifecycleOwner.getLifecycle().d(observer);
    }
}
