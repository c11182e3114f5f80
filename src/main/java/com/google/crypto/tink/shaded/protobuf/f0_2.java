package com.google.crypto.tink.shaded.protobuf;

/**
 * Thrown when the bytes of a protocol message can't be parsed.
 */
public class f0_2 extends RuntimeException {
    public f0_2(String message) {
        super(message);
    }
}
