/*
 * Holds two Kotlin Lazy values; each provider runs on the first read under LazyKt.lazy's default
 * synchronized mode, and its result is then reused.
 */
package com.cybemex.dione;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class LazyHolders {
    public static final Lazy lazyFirst = LazyKt.lazy(ServiceUuidProvider2.INSTANCE);
    public static final Lazy lazySecond = LazyKt.lazy(ServiceUuidProvider.INSTANCE);
}
