package com.google.crypto.tink.shaded.protobuf;

/**
 * A protocol message.
 */
public interface y_2 {
}
