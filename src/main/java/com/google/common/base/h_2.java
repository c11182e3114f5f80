/*
 * Exposes one shared constant for the UTF-8 charset; the private constructor prevents instances.
 */
package com.google.common.base;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Character sets.
 */
public final class h_2 {
    /** UTF-8. */
    public static final Charset c = StandardCharsets.UTF_8;

    private h_2() {
    }
}
