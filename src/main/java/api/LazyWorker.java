/*
 * Holds a RefreshService that LazyFactory(9) builds on first use. worker and refreshService are
 * the same Lazy object as worker$delegate, only retyped, so reading any of them builds or reuses
 * one instance. runWork passes force and the coroutine continuation to refresh and returns its
 * result.
 */
package api;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.Continuation;

import app.almetec.RefreshService;

import lambdas.LazyFactory;

public abstract class LazyWorker {

    public static final Lazy worker$delegate;

    static {
        worker$delegate = LazyKt.lazy(new LazyFactory(9));
    }

    /** The same lazy repository, under the names the Kotlin callers read it by. */
    @SuppressWarnings("unchecked")
    public static final Lazy<RefreshService> worker = (Lazy<RefreshService>) worker$delegate;

    @SuppressWarnings("unchecked")
    public static final Lazy<RefreshService> refreshService = (Lazy<RefreshService>) worker$delegate;

    public static final Object runWork(boolean force, Continuation continuation) {

        return ((RefreshService) worker$delegate.getValue()).refresh(force,continuation);
    }
}
