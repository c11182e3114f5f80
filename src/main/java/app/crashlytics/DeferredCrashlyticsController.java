/*
 * Crashlytics delegate that forwards session queries to a delegate held in an AtomicReference and
 * falls back to NO_OP_SESSION or false while the reference is empty. The constructor registers a
 * TaskDispatcher with the event sink. Native session opens are never handled directly: each one is
 * queued on that same sink as a NativeSessionEvent.
 */
package app.crashlytics;

import com.google.crypto.tink.shaded.protobuf.x0_2;

import app.dispatch.TaskDispatcher;
import app.http.HttpHelper;
import nativesession.NativeSessionEvent;
import app.phase.SessionData2;
import registry.EventRegistry;
import sink.AnalyticsEventSink;

import java.util.concurrent.atomic.AtomicReference;

public final class DeferredCrashlyticsController implements CrashlyticsDelegate {
    /**
     * Shared writer that getSessionWriter returns to every caller while no delegate is present.
     */
    public static final HttpHelper NO_OP_SESSION = new HttpHelper();
    /**
     * Starts empty and is read afresh on each call, so a delegate stored from another thread is
     * seen without locking.
     */
    public final AtomicReference delegate = new AtomicReference(null);
    public final AnalyticsEventSink registry;

    public DeferredCrashlyticsController(AnalyticsEventSink registry2) {
        this.registry = registry2;
        ((EventRegistry) registry2).register(new TaskDispatcher(16, this));
    }

    public final HttpHelper getSessionWriter(String sessionId) {
        CrashlyticsDelegate delegate2 = (CrashlyticsDelegate) this.delegate.get();
        // The delegate is cast to this class, so any other CrashlyticsDelegate stored here would
        // throw ClassCastException.
        return delegate2 == null ? NO_OP_SESSION : ((DeferredCrashlyticsController) delegate2).getSessionWriter(sessionId);
    }

    public final boolean hasPendingReports() {
        CrashlyticsDelegate delegate2 = (CrashlyticsDelegate) this.delegate.get();
        return delegate2 != null && ((DeferredCrashlyticsController) delegate2).hasPendingReports();
    }

    public final boolean hasSessionFiles(String sessionId) {
        CrashlyticsDelegate delegate2 = (CrashlyticsDelegate) this.delegate.get();
        return delegate2 != null && ((DeferredCrashlyticsController) delegate2).hasSessionFiles(sessionId);
    }

    public final void openNativeSession(String sessionId, String sessionDirectory, long eventTime, SessionData2 sessionContext) {
        // Logged at verbose level, so the message only appears when the tag allows level 2.
        CrashlyticsLogger.INSTANCE.verbose(x0_2.B("Deferring native open session: ", sessionId));
        ((EventRegistry) this.registry).register(new NativeSessionEvent(sessionId, sessionDirectory, eventTime, sessionContext, 4));
    }
}
