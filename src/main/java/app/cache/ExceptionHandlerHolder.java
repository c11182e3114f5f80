package app.cache;

import app.dashboard.util.CommonUtils;

import kotlin.Lazy;
import kotlin.jvm.functions.Function1;

public abstract class ExceptionHandlerHolder {
    public static final LoggingExceptionHandler exceptionHandler;
    /**
     * Mutable and null until assigned. Once set, it receives every message this handler logs.
     */
    public static Function1 exceptionCallback;
    public static final Lazy logger = CommonUtils.createIndexedLazy(24);

    static {
        jq.f0_2 key = jq.f0_2.a;
        exceptionHandler = new LoggingExceptionHandler(key);
    }
}
