package com.google.crypto.tink.shaded.protobuf;

/**
 * A shared marker type of helper objects; it declares nothing of its own.
 */
public interface b0_2 {
}
