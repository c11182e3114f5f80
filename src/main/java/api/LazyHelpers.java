package api;

import kotlin.Lazy;
import kotlin.LazyKt;

import lambdas.LazyFactory;

public abstract class LazyHelpers {

    public static final Lazy lazyHelper$delegate;

    static {
        lazyHelper$delegate = LazyKt.lazy(new LazyFactory(2));
    }

}
