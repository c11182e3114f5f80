package com.cybemex.dione;

import androidx.lifecycle.w_2;

import runtime.DisposableEffectResult;

import flags.FeatureFlags;

import callback.FeatureFlagsController;

public final class ServiceObserverRemover implements DisposableEffectResult {

    public final FeatureFlags service;
    public final androidx.lifecycle.y_2 lifecycleOwner;
    public final w_2 observer;

    public ServiceObserverRemover(FeatureFlags service, androidx.lifecycle.y_2 lifecycleOwner, w_2 observer) {
        this.service = service;
        this.lifecycleOwner = lifecycleOwner;
        this.observer = observer;
    }

    @Override
    public final void dispose() {
        ((FeatureFlagsController) service).release();
        lifecycleOwner.getLifecycle().d(observer);
    }
}
