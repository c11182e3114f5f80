package com.google.crypto.tink.shaded.protobuf;

/**
 * The base of generated protocol messages.
 */
public abstract class b_2 {
}
