/*
 * Exposes one FidoServiceHolder built lazily on first access.
 */
package app.singleton;

import kotlin.Lazy;

import app.dashboard.util.CommonUtils;

public final class FidoServiceProvider {
    public static final FidoServiceProvider INSTANCE = new FidoServiceProvider();

    public static final Lazy lazyService$delegate = CommonUtils.createIndexedLazy(23);

    /** The FIDO service, built on first use. */
    @SuppressWarnings("unchecked")
    public static final Lazy<FidoServiceHolder> delayedValue = (Lazy<FidoServiceHolder>) lazyService$delegate;
}
