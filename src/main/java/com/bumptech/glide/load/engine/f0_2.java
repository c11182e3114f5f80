package com.bumptech.glide.load.engine;

/**
 * A fresh instance of the engine's object pool, as the pool's factory hands it out
 * (DefaultHooks.create). It carries nothing until the engine fills it.
 */
public final class f0_2 {
}
