package api;

import kotlin.Lazy;
import kotlin.LazyKt;

import lambdas.LazyFactory;

public abstract class LazyStore {

    public static final Lazy store$delegate;

    static {
        store$delegate = LazyKt.lazy(new LazyFactory(7));
    }
}
