package com.cybemex.dione;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.w_2;
import k1.m0_2;

public final class LifecycleObserverHandle implements m0_2 {
    public final LifecycleOwner lifecycleOwner;
    public final w_2 observer;

    public LifecycleObserverHandle(LifecycleOwner lifecycleOwner, w_2 observer) {
        this.lifecycleOwner = lifecycleOwner;
        this.observer = observer;
    }

    @Override
    public final void dispose() {
        // Owner and observer are held until disposal, and the same observer object is passed to d.
        lifecycleOwner.getLifecycle().d(observer);
    }
}
