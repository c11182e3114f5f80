/*
 * Drives the adaptive flow in which one of the offered method sets is chosen through the UI.
 * onFailure2 asks the session for the sets. When more input is needed, onSuccess resumes a pending
 * selection or posts the sets to the AuthViewModel. A chosen set goes through authenticateWith,
 * which completes, hands off to AuthFlow or fetches again. Caught RuntimeExceptions end in
 * handleFailure, which refetches, ends with an error step or builds the state that matches
 * session.autoStart.
 */
package lorvolia;

import com.dorrotro.android.client.appsdk.AppSDKException;
import com.dorrotro.android.client.appsdk.ResultType;
import com.dorrotro.android.client.appsdk.adaptive.AdaptiveErrorInfoHelper;
import com.dorrotro.android.client.appsdk.adaptive.AdaptiveMethod;
import com.dorrotro.android.client.appsdk.adaptive.AdaptiveStatus;
import com.dorrotro.android.client.appsdk.adaptive.MethodUIFactory;
import com.dorrotro.android.client.appsdk.adaptive.authenticate.AuthenticationController$AutoStart;
import com.dorrotro.android.client.appsdk_plus.OperationResultListener;
import com.dorrotro.android.client.utils.ActivityProxy;

import java.util.List;
import com.google.android.gms.common.internal.Preconditions;

public final class MethodSelectState implements AuthState, AuthStep {

    public final AuthSession session;

    public MethodSelectState(AuthSession session) {

        this.session = session;
    }

    @Override
    public final AuthStep onSuccess(ActivityProxy activityProxy, AuthCallback callback) {

        AuthSession session = this.session;

        // A pending selection is resumed if the same methods are still offered
        if (session.pendingMethods != null)
        {
            // session.methods holds the offered sets. The pending set matches one only if both
            // have the same length and their methods agree type by type at each index: pending [A,
            // B] matches [A, B] but not [B, A] or [A].
            for (List<AdaptiveMethod> method : session.methods)
            {
                List<AdaptiveMethod> pending = session.pendingMethods;
                if (pending.size() != method.size())
                {
                    continue;
                }

                boolean matchFound = true;
                for (int i = 0; i < pending.size(); i++)
                {
                    if (!pending.get(i).isSameTypeName(method.get(i)))
                    {
                        matchFound = false;
                        break;
                    }
                }

                if (matchFound)
                {
                    // The offered set's objects are used, except that a pending External Auth set
                    // is passed on as it was stored.
                    List<AdaptiveMethod> selected = session.pendingMethods.get(0).type.equals("External Auth") ?
                            session.pendingMethods : method;

                    // Cleared before authenticating, so a later pass through onSuccess posts the
                    // list instead of trying to resume again.
                    session.pendingMethods = null;
                    return authenticateWith(activityProxy, callback, selected);
                }
            }

            // When reached from onFailure2, this is caught there and goes to handleFailure.
            // Because a pending set exists and the type is USER_NOT_RESPONSIVE, no refetch
            // follows.
            throw new AppSDKException(ResultType.USER_NOT_RESPONSIVE, "Selected method no longer available");
        }

        // A session with a transaction id gets the transaction variant of the method UI.
        final MethodUIFactory.Operation operation = session.transactionId != null ? MethodUIFactory.Operation.Trans : MethodUIFactory.Operation.Auth;

        // The callback must be an AuthViewModel, or this cast throws ClassCastException.
        AuthViewModel callbackImpl = (AuthViewModel) callback;
        // dismissed is reset before the list is posted. Returning this keeps this object as the
        // step while the list is shown.
        callbackImpl.dismissed = Boolean.FALSE;
        callbackImpl.uiState.postValue(new AuthUiState(session.methods, operation, null));

        return this;
    }

    @Override
    public final AuthStep onFailure2(ActivityProxy activityProxy, AuthCallback callback) {

        AuthSession session = this.session;
        AdaptiveStatus status;

        try
        {
            status = session.fetchMethods(activityProxy);
            switch (status)
            {
                case SUCCESS:
                    return session.methods == null ?
                            new CompletionStep(session).complete(activityProxy, callback, null) : this;

                case INCOMPLETE:
                    return onSuccess(activityProxy, callback);

                default:
                    // This throw is caught by the catch below, so an unexpected status also ends
                    // in handleFailure, with a null list that falls back to
                    // session.pendingMethods.
                    throw AdaptiveErrorInfoHelper.getAppSDKException(status, activityProxy.getApplicationContext());
            }
        }
        catch (RuntimeException e)
        {
            return handleFailure(activityProxy, callback, null, e);
        }
    }

    @Override
    public final AuthState startWithMethods(ActivityProxy activityProxy, AuthCallback callback, List<AdaptiveMethod> methods) {

        // The cast throws ClassCastException if the returned step is not also an AuthState.
        return (AuthState) authenticateWith(activityProxy, callback, methods);
    }

    @Override
    public final AuthState resume(ActivityProxy activityProxy, AuthCallback callback) {

        return (AuthState) onFailure2(activityProxy, callback);
    }

    @Override
    public final AuthState fail(ActivityProxy activityProxy, AuthCallback callback,
                                List<AdaptiveMethod> methods, RuntimeException e) {

        return (AuthState) handleFailure(activityProxy, callback, methods, e);
    }

    public final AuthStep authenticateWith(ActivityProxy activityProxy, AuthCallback callback, List<AdaptiveMethod> methods) {

        AuthSession session = this.session;
        AdaptiveStatus status;

        try
        {
            status = session.processMethod(activityProxy, methods);
            // A null status is handled like a refresh: the sets are fetched again through
            // onFailure2.
            if (null == status)
            {
                return onFailure2(activityProxy, callback);
            }

            switch (status)
            {
                case SUCCESS:
                    return new CompletionStep(session).complete(activityProxy, callback, methods);

                case INCOMPLETE:
                    // INCOMPLETE after a method passes the session to AuthFlow rather than back to
                    // selection.
                    return new AuthFlow(session).onFailure2(activityProxy, callback);

                default:
                    throw AdaptiveErrorInfoHelper.getAppSDKException(status, activityProxy.getApplicationContext());
            }
        }
        catch (RuntimeException e)
        {
            return handleFailure(activityProxy, callback, methods, e);
        }
    }

    public final AuthStep handleFailure(ActivityProxy activityProxy, AuthCallback callback,
                                        List<AdaptiveMethod> methods, RuntimeException e) {

        AuthSession session = this.session;
        methods = methods == null ? session.pendingMethods : methods;

        OperationResultListener.getInstance(activityProxy.getApplicationContext()).onFailure(
                OperationResultListener.ListenerOperationType.AUTH, e, session.requestOptions);

        // The listener above hears every failure. The callback is told in every autoStart mode
        // except AUTO_NONE.
        if (!AuthenticationController$AutoStart.AUTO_NONE.equals(session.autoStart))
        {
            AuthSession.reportFailure(activityProxy.getApplicationContext(), callback, methods, e);
        }

        // Refetch only if the error is recoverable and a set is known, AUTO_NONE offers at least
        // two sets, and SIGN_IN offers at least one. For example, AUTO_NONE with one offered set
        // skips the retry.
        if (!AuthSession.isUnrecoverable(e) &&
                (methods != null || session.pendingMethods != null) &&
                (!AuthenticationController$AutoStart.AUTO_NONE.equals(session.autoStart) || session.methods.size() >= 2) &&
                (!AuthenticationController$AutoStart.SIGN_IN.equals(session.autoStart) || !session.methods.isEmpty()))
        {
            ResultType resultType = (e instanceof AppSDKException) ? ((AppSDKException) e).getResultType() : null;
            // Skipped when a pending set exists and the error is USER_NOT_RESPONSIVE, which is
            // what onSuccess throws when that set is no longer offered.
            if (session.pendingMethods == null || !ResultType.USER_NOT_RESPONSIVE.equals(resultType))
            {
                return onFailure2(activityProxy, callback);
            }
        }

        // With auto start enabled, or with AUTO_NONE, the flow ends: the returned CompletionStep
        // carries the error.
        if (session.isAutoStartEnabled() ||
                AuthenticationController$AutoStart.AUTO_NONE.equals(session.autoStart))
        {
            CompletionStep completionStep = new CompletionStep(session);
            completionStep.setError(e);
            return completionStep;
        }

        Preconditions.checkNotMainThread();

        // Otherwise a fresh state for the autoStart mode takes over. QuickAuthState's constructor
        // also starts a new auth job for the session.
        AuthState autoStartState;
        switch (session.autoStart)
        {
            case AUTO_NONE:
                autoStartState = new MethodSelectState(session);
                break;

            case SIGN_IN:
                autoStartState = new SignInStep(session);
                break;

            case AUTO_FIDO:
                autoStartState = new QuickAuthState(session, activityProxy.getApplicationContext());
                break;

            default:
                autoStartState = new AuthFlow(session);
                break;
        }

        if (session.isAutoStartEnabled())
        {
            AuthStep step = (AuthStep) autoStartState.resume(activityProxy, null);
            return step.onFailure2(activityProxy, callback);
        }

        return ((AuthStep) autoStartState).onFailure2(activityProxy, callback);
    }
}
