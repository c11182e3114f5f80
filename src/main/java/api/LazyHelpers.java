package api;

import app.alarm.TimedAlarmTokenFetcher;

import kotlin.Lazy;
import kotlin.LazyKt;

import lambdas.LazyFactory;

public abstract class LazyHelpers {

    public static final Lazy lazyHelper$delegate;

    static {
        lazyHelper$delegate = LazyKt.lazy(new LazyFactory(2));
    }

    /** The same lazy alarm token client, under the name the Kotlin callers read it by. */
    @SuppressWarnings("unchecked")
    public static final Lazy<TimedAlarmTokenFetcher> lazyHelper = (Lazy<TimedAlarmTokenFetcher>) lazyHelper$delegate;

}
