package com.google.crypto.tink.shaded.protobuf;

/**
 * An immutable sequence of bytes, as held by protocol messages.
 */
public abstract class j_2 {
}
