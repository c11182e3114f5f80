package api;

import kotlin.Lazy;
import kotlin.LazyKt;

import lambdas.LazyFactory;

public abstract class LazyCache {

    public static final Lazy cache$delegate;

    static {
        cache$delegate = LazyKt.lazy(new LazyFactory(8));
    }

    /** The timed Wi-Fi backup session client, the value of {@link #cache$delegate}. */
    @SuppressWarnings("unchecked")
    public static final Lazy<telvilia.session.TimedSessionApi> cache = (Lazy<telvilia.session.TimedSessionApi>) cache$delegate;
}
