/*
 * A coroutine exception handler that builds one message from a fixed prefix and the exception's
 * stack trace. It logs that message as an error through the holder's lazy logger, then passes the
 * same message to ExceptionHandlerHolder.exceptionCallback when that callback is set.
 */
package app.cache;

import com.google.crypto.tink.shaded.protobuf.x0_2;

import app.logging.Logger2;

import kotlin.ExceptionsKt;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

public final class LoggingExceptionHandler extends AbstractCoroutineContextElement implements kotlinx.coroutines.CoroutineExceptionHandler {
    public LoggingExceptionHandler(CoroutineContext.Key key) {
        super(key);
    }

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable th) {
        final String concat = x0_2.B("CoroutineScopeExceptionHandler - ", ExceptionsKt.stackTraceToString(th));
        Function1 errorHandler = ExceptionHandlerHolder.exceptionCallback;
        Logger2 logger2 = (Logger2) ExceptionHandlerHolder.logger.getValue();
        logger2.error(concat);
        // The mutable static is copied into a local before the null check, so a concurrent reset
        // to null cannot cause a null invoke.
        Function1 errorHandler2 = ExceptionHandlerHolder.exceptionCallback;
        if (errorHandler2 != null) {
            errorHandler2.invoke(concat);
        }
    }
}
