/*
 * Holds the shared state LoggingExceptionHandler uses: the handler instance, a lazily created
 * logger, and an optional callback.
 */
package app.cache;

import app.dashboard.util.CommonUtils;

import kotlin.Lazy;
import kotlin.jvm.functions.Function1;

public abstract class ExceptionHandlerHolder {
    public static final LoggingExceptionHandler exceptionHandler;
    /**
     * Null unless assigned elsewhere; while it is null the handler only logs.
     */
    public static Function1 exceptionCallback;
    public static final Lazy logger = CommonUtils.createIndexedLazy(24);

    static {
        kotlinx.coroutines.CoroutineExceptionHandler.Key key = kotlinx.coroutines.CoroutineExceptionHandler.Key;
        exceptionHandler = new LoggingExceptionHandler(key);
    }
}
