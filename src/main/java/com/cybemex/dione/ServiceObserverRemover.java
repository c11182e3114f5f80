package com.cybemex.dione;

import androidx.lifecycle.LifecycleEventObserver;

import androidx.compose.runtime.DisposableEffectResult;

import flags.FeatureFlags;

import callback.FeatureFlagsController;

public final class ServiceObserverRemover implements DisposableEffectResult {

    public final FeatureFlags service;
    public final androidx.lifecycle.LifecycleOwner lifecycleOwner;
    public final LifecycleEventObserver observer;

    public ServiceObserverRemover(FeatureFlags service, androidx.lifecycle.LifecycleOwner lifecycleOwner, LifecycleEventObserver observer) {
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
