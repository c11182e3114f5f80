package com.google.crypto.tink.internal;

/**
 * Makes the primitive of one class from a key.
 */
public interface s_2 {
}
