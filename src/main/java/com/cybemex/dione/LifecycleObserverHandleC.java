package com.cybemex.dione;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.w_2;

public final class LifecycleObserverHandleC implements k1.m0_2 {

    public final LifecycleOwner lifecycleOwner;

    public final w_2 lifecycleObserver;

    public LifecycleObserverHandleC(LifecycleOwner lifecycleOwner, w_2 lifecycleObserver) {
        this.lifecycleOwner = lifecycleOwner;
        this.lifecycleObserver = lifecycleObserver;
    }

    @Override
    public final void dispose() {
        // Looks up the lifecycle at dispose time and hands it the same observer instance given to
        // the constructor.
        this.lifecycleOwner.getLifecycle().d(this.lifecycleObserver);
    }
}
