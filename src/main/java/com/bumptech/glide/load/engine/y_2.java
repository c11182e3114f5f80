package com.bumptech.glide.load.engine;

/**
 * Told when a loaded image resource is released.
 */
public interface y_2 {
}
