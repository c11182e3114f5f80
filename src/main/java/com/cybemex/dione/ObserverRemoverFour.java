package com.cybemex.dione;

import androidx.lifecycle.w_2;

import runtime.DisposableEffectResult;

public final class ObserverRemoverFour implements DisposableEffectResult {

    public final androidx.lifecycle.y_2 lifecycleOwner;
    public final w_2 observer;

    public ObserverRemoverFour(androidx.lifecycle.y_2 lifecycleOwner, w_2 observer) {
        this.lifecycleOwner = lifecycleOwner;
        this.observer = observer;
    }

    @Override
    public final void dispose() {
        lifecycleOwner.getLifecycle().d(observer);
    }
}
