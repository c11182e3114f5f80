/*
 * Exposes one shared Lazy, created once when the class loads.
 */
package app.mediasearch;

import com.google.crypto.tink.shaded.protobuf.x0_2;

import kotlin.Lazy;

public abstract class DeferredValues {
    public static final Lazy lazyValue = x0_2.q(19);
}
