package api;

import kotlin.Lazy;
import kotlin.LazyKt;

import lambdas.LazyFactory;

public abstract class LazyCache {

    public static final Lazy cache$delegate;

    static {
        cache$delegate = LazyKt.lazy(new LazyFactory(8));
    }
}
