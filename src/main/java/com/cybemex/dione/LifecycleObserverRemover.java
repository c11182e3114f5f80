package com.cybemex.dione;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.w_2;
import k1.m0_2;

public final class LifecycleObserverRemover implements m0_2 {
    public final LifecycleOwner lifecycleOwner;
    public final w_2 observer;

    public LifecycleObserverRemover(LifecycleOwner lifecycleOwner, w_2 observer) {
        this.lifecycleOwner = lifecycleOwner;
        this.observer = observer;
    }

    @Override
    public final void dispose() {
        // Fetches the owner's current Lifecycle at dispose time and hands the stored observer to
        // d.
        lifecycleOwner.getLifecycle().d(observer);
    }
}
