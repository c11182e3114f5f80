package com.google.crypto.tink.internal;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The registry of the monitoring client: none is registered unless one is set, and then
 * {@link #c}, the client that does nothing, stands in.
 */
public final class l_2 {
    /** The client that does nothing. */
    public static final k_2 c = new k_2() {
    };

    /** The registry of the process. */
    public static final l_2 b = new l_2();

    /** The registered client, or null. */
    public final AtomicReference<k_2> a = new AtomicReference<>();
}
