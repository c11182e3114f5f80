/*
 * Drives one adaptive authentication attempt for an AuthSession and turns each result into the
 * next AuthStep. onFailure2, which resume also uses, fetches the methods and, when the job is
 * INCOMPLETE, calls onSuccess. onSuccess picks a sequence from a previous selection or from the
 * auto-start mode. authenticateWith runs that sequence and goes back to onFailure2 while the job
 * is incomplete or was restarted. Every RuntimeException from fetching or running ends in
 * handleFailure, which enriches and reports the error and then finishes, falls back to method
 * selection, or returns a CompletionStep with the error. All state lives in the shared session.
 */
package lorvolia;

import android.content.Context;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.dorrotro.android.client.appsdk.AppSDKException;
import com.dorrotro.android.client.appsdk.Extension;
import com.dorrotro.android.client.appsdk.ExtensionList;
import com.dorrotro.android.client.appsdk.ResultType;
import com.dorrotro.android.client.appsdk.adaptive.AdaptiveErrorInfoHelper;
import com.dorrotro.android.client.appsdk.adaptive.AdaptiveMethod;
import com.dorrotro.android.client.appsdk.adaptive.AdaptiveStatus;
import com.dorrotro.android.client.appsdk.adaptive.IMethodUI;
import com.dorrotro.android.client.appsdk.adaptive.MethodBehavior;
import com.dorrotro.android.client.appsdk.adaptive.authenticate.AuthenticationController$AutoStart;
import com.dorrotro.android.client.appsdk_plus.OperationResultListener;
import com.dorrotro.android.client.utils.ActivityProxy;
import com.dorrotro.android.client.utils.Outcome;
import com.dorrotro.android.client.utils.TransactionUIFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import com.google.android.gms.common.internal.Preconditions;

public final class AuthFlow
implements AuthState,
AuthStep {
    /**
     * Handed unchanged to every FinishState, CompletionStep and MethodSelectState built here, so
     * their changes to methods, pendingMethods and authJob are seen by this flow and the reverse.
     */
    public final AuthSession session;

    public AuthFlow(AuthSession authSession) {
        this.session = authSession;
    }

    @Override
    public final AuthStep onSuccess(ActivityProxy activityProxy, AuthCallback authCallback) {
        AuthSession authSession = this.session;
        List pendingMethods = authSession.pendingMethods;
        List sequence = null;
        // A candidate matches only if it has the same length and each position has the same type
        // name. Pending [A,B] matches a fresh [A',B'] but not [A] or [B,A].
        if (pendingMethods != null) {
            // Match the previously selected methods against the freshly fetched sequences
            candidates:
            for (List candidate : authSession.methods) {
                List selected = authSession.pendingMethods;
                if (selected.size() != candidate.size()) {
                    continue;
                }
                for (int i = 0; i < selected.size(); i++) {
                    if (!((AdaptiveMethod) selected.get(i)).isSameTypeName((AdaptiveMethod) candidate.get(i))) {
                        continue candidates;
                    }
                }
                // For External Auth the old selection objects are kept; otherwise the fresh
                // candidate from the new job is used. pendingMethods is cleared first so a later
                // restart does not replay it.
                List chosen = ((AdaptiveMethod) authSession.pendingMethods.get(0)).type.equals("External Auth") ? authSession.pendingMethods : candidate;
                authSession.pendingMethods = null;
                return this.authenticateWith(activityProxy, authCallback, chosen);
            }
            // When onSuccess is reached from onFailure2, this exception lands in that method's
            // catch and so in handleFailure.
            throw new AppSDKException(ResultType.USER_NOT_RESPONSIVE, "Selected method no longer available");
        }
        switch (authSession.autoStart) {
            // AUTO_CHECK never runs a method; it finishes at once.
            case AUTO_CHECK: {
                FinishState finishState = new FinishState(authSession);
                finishState.finish();
                return finishState;
            }
            case AUTO_FIDO: {
                // Only a lone one-method FIDO sequence with a single name qualifies; two FIDO
                // sequences with different names give null and so NO_MATCH.
                List fidoSequence = authSession.findSequenceByType("FIDO Auth");
                if (fidoSequence == null) {
                    throw new AppSDKException(ResultType.NO_MATCH, "No matching authenticator");
                }
                // The transaction text is shown before running. If that fails, showTransactionUi
                // throws CANCELED and no method is run.
                this.showTransactionUi(activityProxy);
                return this.authenticateWith(activityProxy, authCallback, fidoSequence);
            }
            case AUTO_ANY: {
                List autoSequence = authSession.findAutoTriggerSequence(authSession.methods);
                // A sequence whose first method has a description is not started automatically;
                // the flow finishes instead.
                if (autoSequence != null && ((AdaptiveMethod) autoSequence.get(0)).description == null) {
                    this.showTransactionUi(activityProxy);
                    return this.authenticateWith(activityProxy, authCallback, autoSequence);
                }
                FinishState finishState = new FinishState(authSession);
                finishState.finish();
                return finishState;
            }
            case AUTO_NONE:
            case SIGN_IN:
                // SIGN_IN with no completed methods uses the behavior rules: a single sequence
                // that isn't NEVER, or the first ALWAYS among several. AUTO_NONE, or SIGN_IN after
                // a completed method, auto-runs only a lone sequence whose first method isn't
                // NEVER.
                if (authSession.autoStart == AuthenticationController$AutoStart.SIGN_IN && authSession.authJob.getResult().completedMethods.isEmpty()) {
                    sequence = authSession.findAutoTriggerSequence(authSession.methods);
                } else {
                    List methods = authSession.methods;
                    if (methods.size() == 1 && MethodBehavior.getAutoTrigger(authSession.behaviors, (AdaptiveMethod) ((List) methods.get(0)).get(0))
                            != MethodBehavior.AutoTrigger.NEVER) {
                        sequence = (List) methods.get(0);
                    }
                }
                if (sequence != null && ((AdaptiveMethod) sequence.get(0)).description == null) {
                    return this.authenticateWith(activityProxy, authCallback, sequence);
                }
                // Anything not auto-run goes to method selection on the same session.
                return new MethodSelectState(authSession).onSuccess(activityProxy, authCallback);
            default:
                // Thrown for any auto-start value not listed above.
                throw new IllegalStateException();
        }
    }

    @Override
    public final AuthStep onFailure2(ActivityProxy activityProxy, AuthCallback authCallback) {
        AuthStep current = this;
        AuthSession authSession = this.session;
        try {
            AdaptiveStatus status = authSession.fetchMethods(activityProxy);
            // Reported before the status is examined, so earlier method failures reach the UI even
            // when the job now reports SUCCESS.
            this.reportFailedMethods(activityProxy, authCallback, authSession.authJob.getFailedMethods());
            switch (status) {
                case SUCCESS:
                    return authSession.methods == null ? new CompletionStep(authSession).complete(activityProxy, authCallback, null) : current;
                case INCOMPLETE:
                    return this.onSuccess(activityProxy, authCallback);
                default:
                    throw AdaptiveErrorInfoHelper.getAppSDKException(status, activityProxy.getApplicationContext());
            }
        }
        catch (RuntimeException runtimeException) {
            return this.handleFailure(activityProxy, authCallback, null, runtimeException);
        }
    }

    /**
     * Shows the transaction text at most once per request and records this in the extensions entry
     * of requestOptions. It returns quietly when there is no transaction id or the
     * dorrotro.showTransaction extension already reads "false". Otherwise it base64-encodes
     * options.transactionText, opens it as text/plain, and on SUCCESS writes the flag back.
     */
    public final void showTransactionUi(ActivityProxy activityProxy) {
        AuthSession authSession = this.session;
        if (authSession.transactionId == null) return;
        activityProxy.getApplicationContext();
        ExtensionList extensionList = new ExtensionList();
        HashMap requestOptions = authSession.requestOptions;
        if (requestOptions.containsKey("extensions")) {
            // requestOptions values are JSON strings: extensions holds a JSON array, and options
            // holds an object with a transactionText member.
            extensionList = new ExtensionList(JsonParser.parseString((String) requestOptions.get("extensions")).getAsJsonArray());
            Extension extension = extensionList.getExtension("dorrotro.showTransaction");
            // The transaction text was already shown
            if (extension != null && extension.data.equals("false")) return;
            // Removed before the later add, so the list keeps a single entry for the flag.
            extensionList.removeExtension("dorrotro.showTransaction");
        }
        try {
            String transactionText = Base64.encodeToString(JsonParser.parseString((String) requestOptions.get("options")).getAsJsonObject()
                    .get("transactionText").getAsString().getBytes(), 11);
            Outcome outcome = TransactionUIFactory.getInstance().createTransactionUIInstance()
                    .openUI(activityProxy, transactionText, "text/plain", null);
            if (Outcome.SUCCESS.equals(outcome)) {
                extensionList.addExtension("dorrotro.showTransaction", "false", false);
                // Stored back as JSON so the next call finds the flag "false" and skips the UI.
                requestOptions.put("extensions", new Gson().toJson(extensionList.getExtensions()));
                return;
            }
        }
        catch (RuntimeException runtimeException) {
            // Any failure to show the transaction counts as a cancellation
        }
        // Reached on any outcome other than SUCCESS and on any runtime error while parsing or
        // opening.
        throw new AppSDKException(ResultType.CANCELED);
    }

    /**
     * Reports each failed method separately, in a one-element unmodifiable list. Its numeric
     * errorCode is mapped through AdaptiveStatus to a ResultType. Because the list is non-null,
     * reportFailure posts to failureResult rather than uiState. errorCode must parse as an int, or
     * a NumberFormatException is thrown.
     */
    public final void reportFailedMethods(ActivityProxy activityProxy, AuthCallback authCallback, List list) {
        if (list == null || list.isEmpty()) return;
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            Object[] failed = new Object[1];
            AdaptiveMethod method = (AdaptiveMethod) iterator.next();
            String errorCode = method.errorCode;
            failed[0] = method;
            ResultType resultType = AdaptiveErrorInfoHelper.adaptiveStatus2ResultType(AdaptiveStatus.fromErrorCode(Integer.parseInt(errorCode)));
            Context context = activityProxy.getApplicationContext();
            ArrayList singleMethod = new ArrayList<>(1);
            Object first = failed[0];
            Objects.requireNonNull(first);
            singleMethod.add(first);
            List failedMethods = Collections.unmodifiableList(singleMethod);
            AppSDKException appSDKException = new AppSDKException(resultType);
            AuthSession.reportFailure(context, authCallback, failedMethods, appSDKException);
        }
    }

    /**
     * list is the sequence that was being run; null falls back to pendingMethods. An
     * AppSDKException gets operationType and any transactionID added to its additional data. The
     * failure always goes to OperationResultListener, with a null exception for errors that are
     * not SDK exceptions. What follows depends on autoStart.
     */
    public final AuthStep handleFailure(ActivityProxy activityProxy, AuthCallback authCallback, List list, RuntimeException runtimeException) {
        AuthSession authSession = this.session;
        if (list == null) {
            list = authSession.pendingMethods;
        }
        AppSDKException appSDKException = runtimeException instanceof AppSDKException ? (AppSDKException) runtimeException : null;
        if (appSDKException != null) {
            JsonObject additionalData = appSDKException.getAdditionalData();
            if (additionalData == null) {
                additionalData = new JsonObject();
            }
            additionalData.addProperty("operationType", IMethodUI.OperationType.AUTHENTICATION.name());
            String transactionId = authSession.transactionId;
            if (transactionId != null) {
                additionalData.addProperty("transactionID", transactionId);
            }
            appSDKException.setAdditionalData(additionalData);
        }
        Context context = activityProxy.getApplicationContext();
        OperationResultListener.getInstance(context).onFailure(OperationResultListener.ListenerOperationType.AUTH, appSDKException, authSession.requestOptions);
        switch (authSession.autoStart) {
            case AUTO_ANY: {
                List methods = authSession.methods;
                // AUTO_ANY finishes without an error only if all of these hold: methods exist,
                // there is no transaction or a known sequence, the error is recoverable, and a
                // sequence was involved. Even then it falls to the error path when there is only
                // one sequence, or when a pending selection ended as USER_NOT_RESPONSIVE. Example:
                // two sequences, no pending selection and a CANCELED error while running one gives
                // a FinishState.
                if (methods != null && !methods.isEmpty() && (authSession.transactionId == null || list != null) && !AuthSession.isUnrecoverable(appSDKException)
                        && (list != null || authSession.pendingMethods != null)) {
                    ResultType resultType = appSDKException != null ? appSDKException.getResultType() : null;
                    if (authSession.methods.size() == 1 || authSession.pendingMethods != null && ResultType.USER_NOT_RESPONSIVE.equals(resultType)) {
                        break;
                    }
                    FinishState finishState = new FinishState(authSession);
                    finishState.finish();
                    return finishState;
                }
                break;
            }
            case SIGN_IN: {
                // Shows the failure against the sequence that failed.
                if (list != null) {
                    AuthSession.reportFailure(activityProxy.getApplicationContext(), authCallback, list, runtimeException);
                }
                List methods = authSession.methods;
                // When methods remain, method selection fetches again; otherwise the starting step
                // is rebuilt the way start() builds it.
                if (methods != null && !methods.isEmpty()) {
                    return new MethodSelectState(authSession).onFailure2(activityProxy, authCallback);
                }
                // Throws when called on the main thread, as start() also requires.
                Preconditions.checkNotMainThread();
                AuthState authState;
                switch (authSession.autoStart) {
                    case SIGN_IN:
                        authState = new SignInStep(authSession);
                        break;
                    case AUTO_FIDO:
                        authState = new QuickAuthState(authSession, activityProxy.getApplicationContext());
                        break;
                    case AUTO_NONE:
                        authState = new MethodSelectState(authSession);
                        break;
                    default:
                        authState = new AuthFlow(authSession);
                        break;
                }
                // resume runs first only in the auto-start modes. The resulting step then gets
                // onFailure2 to fetch again.
                return ((AuthStep) (authSession.isAutoStartEnabled() ? authState.resume(activityProxy, null) : authState)).onFailure2(activityProxy, authCallback);
            }
            default:
                break;
        }
        // Returned without calling complete, unlike the success path in authenticateWith.
        CompletionStep completionStep = new CompletionStep(authSession);
        completionStep.setError(runtimeException);
        return completionStep;
    }

    /**
     * Runs one sequence through processMethod. A null status means a new job was started and the
     * sequence saved as pendingMethods, so onFailure2 fetches again and onSuccess re-matches the
     * selection. SUCCESS completes with this sequence, INCOMPLETE fetches the next round, and any
     * other status throws.
     */
    public final AuthStep authenticateWith(ActivityProxy activityProxy, AuthCallback authCallback, List list) {
        AuthSession authSession = this.session;
        try {
            AdaptiveStatus status = authSession.processMethod(activityProxy, list);
            // The job was restarted; fetch the methods again
            if (status == null) {
                return this.onFailure2(activityProxy, authCallback);
            }
            switch (status) {
                case SUCCESS:
                    return new CompletionStep(authSession).complete(activityProxy, authCallback, list);
                case INCOMPLETE:
                    return this.onFailure2(activityProxy, authCallback);
                default:
                    throw AdaptiveErrorInfoHelper.getAppSDKException(status, activityProxy.getApplicationContext());
            }
        }
        catch (RuntimeException runtimeException) {
            // Passing the sequence lets handleFailure report against it instead of pendingMethods.
            return this.handleFailure(activityProxy, authCallback, list, runtimeException);
        }
    }

    @Override
    public final AuthState startWithMethods(ActivityProxy activityProxy, AuthCallback authCallback, List list) {
        // The cast throws ClassCastException if the resulting step does not also implement
        // AuthState; the same holds for resume and fail below.
        return (AuthState) this.authenticateWith(activityProxy, authCallback, list);
    }

    @Override
    public final AuthState resume(ActivityProxy activityProxy, AuthCallback authCallback) {
        return (AuthState) this.onFailure2(activityProxy, authCallback);
    }

    @Override
    public final AuthState fail(ActivityProxy activityProxy, AuthCallback authCallback, List list, RuntimeException runtimeException) {
        return (AuthState) this.handleFailure(activityProxy, authCallback, list, runtimeException);
    }
}
