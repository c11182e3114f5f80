package com.bumptech.glide.load.engine;

/**
 * Told when an image load job completes or is cancelled.
 */
public interface w_2 {
}
