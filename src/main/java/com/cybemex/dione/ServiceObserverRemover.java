/*
 * Cleanup result for a Compose disposable effect. On dispose, it releases the stored ExoPlayer and
 * then removes the stored lifecycle observer from the owner's lifecycle.
 */
package com.cybemex.dione;

import androidx.lifecycle.LifecycleEventObserver;

import androidx.compose.runtime.DisposableEffectResult;

import androidx.media3.exoplayer.ExoPlayer;

public final class ServiceObserverRemover implements DisposableEffectResult {

    public final ExoPlayer service;
    public final androidx.lifecycle.LifecycleOwner lifecycleOwner;
    public final LifecycleEventObserver observer;

    public ServiceObserverRemover(ExoPlayer service, androidx.lifecycle.LifecycleOwner lifecycleOwner, LifecycleEventObserver observer) {
        this.service = service;
        this.lifecycleOwner = lifecycleOwner;
        this.observer = observer;
    }

    @Override
    public final void dispose() {
        // A released ExoPlayer can't be used again, so any new effect must create its own player
        // instead of reusing this one.
        service.release();
        lifecycleOwner.getLifecycle().removeObserver(observer);
    }
}
