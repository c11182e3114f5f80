package lorvolia;

import com.dorrotro.android.client.appsdk.adaptive.AdaptiveMethod;
import com.dorrotro.android.client.utils.ActivityProxy;
import com.dorrotro.android.client.utils.Promise;

import java.util.List;

/**
 * Ends the flow. Without an error the job's result resolves the session's promise (through
 * {@link FinishState}); with one the error is reported to the callback and rejects the promise.
 * A step that carries an error delivers it on the next event it gets.
 */
public final class CompletionStep implements AuthState, AuthStep {

    public final AuthSession session;
    public RuntimeException error;

    public CompletionStep(AuthSession session) {
        this.session = session;
    }

    public final void setError(RuntimeException error) {
        this.error = error;
    }

    /** The job succeeded with the given methods (or none): the flow finishes. */
    public final AuthStep complete(ActivityProxy activityProxy, AuthCallback callback, List<AdaptiveMethod> methods) {
        return finish(activityProxy, callback, methods);
    }

    public final AuthStep finish(ActivityProxy activityProxy, AuthCallback callback, List<AdaptiveMethod> methods) {
        if (error == null) {
            FinishState finishState = new FinishState(session);
            finishState.finish();
            return finishState;
        }
        AuthSession.reportFailure(activityProxy.getApplicationContext(), callback, methods, error);
        Promise result = session.resultPromise;
        // Cleared first, so the promise is settled at most once.
        session.resultPromise = null;
        if (result != null) {
            result.reject(error);
        }
        return new FinishState(session);
    }

    @Override
    public final AuthStep onSuccess(ActivityProxy activityProxy, AuthCallback callback) {
        return finish(activityProxy, callback, null);
    }

    @Override
    public final AuthStep onFailure2(ActivityProxy activityProxy, AuthCallback callback) {
        return finish(activityProxy, callback, null);
    }

    @Override
    public final AuthState resume(ActivityProxy activityProxy, AuthCallback callback) {
        return (AuthState) finish(activityProxy, callback, null);
    }

    /** A later failure replaces the one carried and ends the flow with it. */
    @Override
    public final AuthState fail(ActivityProxy activityProxy, AuthCallback callback,
                                List<AdaptiveMethod> methods, RuntimeException e) {
        setError(e);
        return (AuthState) finish(activityProxy, callback, methods);
    }
}
