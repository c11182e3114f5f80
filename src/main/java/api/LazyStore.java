package api;

import kotlin.Lazy;
import kotlin.LazyKt;

import lambdas.LazyFactory;

public abstract class LazyStore {

    public static final Lazy store$delegate;

    static {
        store$delegate = LazyKt.lazy(new LazyFactory(7));
    }

    /** The speed test API the store holds, made on first use. */
    public static SpeedTestApi getSpeedTestApi() {
        return (SpeedTestApi) store$delegate.getValue();
    }
}
