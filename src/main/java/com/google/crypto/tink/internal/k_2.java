package com.google.crypto.tink.internal;

/**
 * A client that is told about the use of keys, for monitoring.
 */
public interface k_2 {
}
