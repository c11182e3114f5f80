/*
 * Runs the quick sign-in path, in which FIDO and password-based External Auth are tried as
 * one-method sets. The constructor starts a new auth job and fills session.methods from the quick
 * type. onSuccess runs a head FIDO set or posts the sets to the AuthViewModel. authenticateMethod
 * performs one set, drops it and loops back through onFailure2; once no set is left, AuthFlow
 * takes over. resolveQuickType is recomputed on each pass from the request options and writes
 * quickAuthData or quickAuthEnable back into them, so a later pass can see a different type.
 * Failures go to handleFailure, which reorders sets, restarts the job or hands off.
 */
package lorvolia;

import android.content.Context;

import com.dorrotro.android.client.appsdk.AppSDK2;
import com.dorrotro.android.client.appsdk.AppSDKException;
import com.dorrotro.android.client.appsdk.ProtocolType;
import com.dorrotro.android.client.appsdk.ResultType;
import com.dorrotro.android.client.appsdk.adaptive.AdaptiveCore;
import com.dorrotro.android.client.appsdk.adaptive.AdaptiveMethod;
import com.dorrotro.android.client.appsdk.adaptive.AdaptiveMethod.QuickType;
import com.dorrotro.android.client.appsdk.adaptive.IMethodUI;
import com.dorrotro.android.client.appsdk.adaptive.MethodUIFactory;
import com.dorrotro.android.client.appsdk_plus.AppSDKPlus;
import com.dorrotro.android.client.appsdk_plus.OperationResultListener;
import com.dorrotro.android.client.appsdk_plus.UserDataCache;
import com.dorrotro.android.client.utils.ActivityProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import com.google.android.gms.common.internal.Preconditions;

public final class QuickAuthState implements AuthState, AuthStep {

    public final AuthSession session;

    public QuickAuthState(AuthSession session, Context context) {

        this.session = session;

        // Each construction replaces session.authJob, so building this state restarts
        // authentication. handleFailure relies on this when it creates a new QuickAuthState.
        session.authJob = new AdaptiveCore(context, session.config)
                .startAuthenticate(session.session, session.transactionId);

        // This call may also store quickAuthData or quickAuthEnable in the session options.
        QuickType quickType = resolveQuickType(context);

        if (QuickType.QUICK_NONE.equals(quickType))
        {
            // With QUICK_NONE, session.methods keeps whatever it already held.
            return;
        }

        // Otherwise the sets are rebuilt, one method each. FIDO_ONLY gives [[FIDO]] and
        // FIDO_OR_EXTERNAL gives [[FIDO], [External]]. EXTERNAL_ONLY and EXTERNAL_AND_FIDO give
        // [[External]]; the FIDO half of EXTERNAL_AND_FIDO is run later by authenticateMethod.
        session.methods = new ArrayList<>();
        List<AdaptiveMethod> methodList;

        if (quickType == QuickType.QUICK_FIDO_ONLY || quickType == QuickType.QUICK_FIDO_OR_EXTERNAL)
        {
            methodList = new ArrayList<>();
            methodList.add(new AdaptiveMethod("FIDO Auth", "FIDO Auth"));
            session.methods.add(methodList);
        }

        if (quickType != QuickType.QUICK_FIDO_ONLY)
        {
            methodList = new ArrayList<>();
            methodList.add(new AdaptiveMethod("External Auth",
                    "Password-based External Auth"));
            session.methods.add(methodList);
        }
    }

    @Override
    public final AuthStep onSuccess(ActivityProxy activityProxy, AuthCallback callback) {

        AuthSession session = this.session;

        // With no sets left, quick auth is over and AuthFlow continues the general flow.
        if (session.methods.isEmpty())
        {
            return new AuthFlow(session).onFailure2(activityProxy, callback);
        }

        // A FIDO set at the head runs at once. Otherwise the list is posted, which requires an
        // AuthViewModel.
        if ("FIDO Auth".equals(session.methods.get(0).get(0).type))
        {
            return authenticateMethod(activityProxy, callback, session.methods.get(0));
        }

        AuthViewModel callbackImpl = (AuthViewModel) callback;
        callbackImpl.dismissed = Boolean.FALSE;
        // Unlike MethodSelectState, the list is always shown as an Auth operation, even when a
        // transaction id is set.
        callbackImpl.uiState.postValue(new AuthUiState(session.methods, MethodUIFactory.Operation.Auth, null));

        return this;
    }

    @Override
    public final AuthStep onFailure2(ActivityProxy activityProxy, AuthCallback callback) {

        // The quick type is resolved again here, so changed options can end quick auth. For
        // example, under AUTO_FIDO, once quickAuthData is gone the type is QUICK_NONE and control
        // passes to AuthFlow.
        if (QuickType.QUICK_NONE.equals(resolveQuickType(activityProxy.getApplicationContext())))
        {
            return new AuthFlow(session).onFailure2(activityProxy, callback);
        }

        return onSuccess(activityProxy, callback);
    }

    @Override
    public final AuthState startWithMethods(ActivityProxy activityProxy, AuthCallback callback,
                                            List<AdaptiveMethod> methods) {

        // The cast throws ClassCastException if the returned step is not an AuthState.
        return (AuthState) authenticateMethod(activityProxy, callback, methods);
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

    /**
     * Works out a quick mode only for SIGN_IN and AUTO_FIDO; every other autoStart gives
     * QUICK_NONE. For SIGN_IN it may write quickAuthData or quickAuthEnable into the options.
     */
    public final QuickType resolveQuickType(Context context) {

        AuthSession session = this.session;
        QuickType quickType = QuickType.QUICK_NONE;

        switch (session.autoStart)
        {
            case SIGN_IN:
            {
                QuickType type;
                try
                {
                    // A missing option makes valueOf throw NullPointerException, an unknown name
                    // throws IllegalArgumentException, and a non-string value throws
                    // ClassCastException. All of these are caught and give QUICK_NONE.
                    type = QuickType.valueOf(
                            (String) session.requestOptions.get("signInQuickMode"));
                }
                catch (RuntimeException ignored)
                {
                    break;
                }

                if (type == QuickType.QUICK_NONE)
                {
                    break;
                }

                if (type != QuickType.QUICK_EXTERNAL_ONLY)
                {
                    // Without FIDO support, FIDO_ONLY ends as QUICK_NONE and the other FIDO modes
                    // drop to EXTERNAL_ONLY.
                    if (!MethodUIFactory.getInstance().isSupported("FIDO Auth"))
                    {
                        if (type == QuickType.QUICK_FIDO_ONLY)
                        {
                            break;
                        }
                        type = QuickType.QUICK_EXTERNAL_ONLY;
                    }

                    if (type != QuickType.QUICK_EXTERNAL_ONLY)
                    {
                        String userData = null;

                        // Cached data is looked up under the caller's key name if one is given,
                        // else under dataFido2 for FIDO2 or BOTH. If that finds nothing, the UAF
                        // and BOTH protocols also try a lookup with a null key name.
                        if (session.requestOptions.containsKey("quickAuthDataKeyName"))
                        {
                            userData = UserDataCache.getInstance(context).getQuickAuthData(
                                    (String) session.requestOptions.get("userName"),
                                    (String) session.requestOptions.get("quickAuthDataKeyName"));
                        }
                        else if (ProtocolType.BOTH.equals(session.config.protocolType) ||
                                ProtocolType.FIDO2.equals(session.config.protocolType))
                        {
                            userData = UserDataCache.getInstance(context).getQuickAuthData(
                                    (String) session.requestOptions.get("userName"),
                                    "dataFido2");
                        }

                        if (userData == null &&
                                (ProtocolType.BOTH.equals(session.config.protocolType) ||
                                        ProtocolType.UAF.equals(session.config.protocolType)))
                        {
                            userData = UserDataCache.getInstance(context).getQuickAuthData(
                                    (String) session.requestOptions.get("userName"), null);
                        }

                        if (userData != null)
                        {
                            // Found data goes into the options that runFidoQuickAuth passes to
                            // initRpDataWithExtras.
                            session.requestOptions.put("quickAuthData", userData);
                        }
                        else
                        {
                            // With no cached data, quickAuthEnable is set in both option maps.
                            // FIDO_ONLY becomes QUICK_NONE and the other modes fall back to
                            // EXTERNAL_ONLY. Example: FIDO_OR_EXTERNAL on FIDO2 with an empty
                            // cache and External supported resolves to EXTERNAL_ONLY.
                            session.requestOptions.put("quickAuthEnable", "true");
                            session.extraOptions.put("quickAuthEnable", "true");

                            if (type == QuickType.QUICK_FIDO_ONLY)
                            {
                                break;
                            }
                            type = QuickType.QUICK_EXTERNAL_ONLY;
                        }
                    }
                }

                // Without External Auth support, FIDO-or-External falls back to FIDO only and the
                // other modes end as QUICK_NONE.
                if (type != QuickType.QUICK_FIDO_ONLY &&
                        !MethodUIFactory.getInstance().isSupported("External Auth"))
                {
                    if (type == QuickType.QUICK_FIDO_OR_EXTERNAL)
                    {
                        quickType = QuickType.QUICK_FIDO_ONLY;
                    }
                    break;
                }

                // A type that passes every check is returned unchanged, for example
                // FIDO_OR_EXTERNAL with cached data and both method UIs supported.
                quickType = type;
                break;
            }

            case AUTO_FIDO:
                // AUTO_FIDO is quick only when FIDO is supported and quickAuthData is already in
                // the options; it never reads the cache.
                if (MethodUIFactory.getInstance().isSupported("FIDO Auth") &&
                        session.requestOptions.get("quickAuthData") != null)
                {
                    quickType = QuickType.QUICK_FIDO_ONLY;
                }
                break;

            default:
                break;
        }

        return quickType;
    }

    public final AuthStep authenticateMethod(ActivityProxy activityProxy, AuthCallback callback,
                                             List<AdaptiveMethod> methods) {

        try
        {
            // Only the first method of the set is run, and a type other than the two below runs
            // nothing and is then handled as done. An empty set or a null type throws inside the
            // try and goes to handleFailure.
            switch (methods.get(0).type)
            {
                case "FIDO Auth":
                    runFidoQuickAuth(activityProxy, methods, session.requestOptions);
                    break;

                case "External Auth":
                    runExternalAuth(activityProxy, methods, session.requestOptions);
                    break;
            }
        }
        catch (RuntimeException e)
        {
            return handleFailure(activityProxy, callback, methods, e);
        }

        switch (resolveQuickType(activityProxy.getApplicationContext()))
        {
            case QUICK_FIDO_OR_EXTERNAL:
                // For FIDO_OR_EXTERNAL one success is enough. Clearing every set makes the next
                // onSuccess pass control to AuthFlow.
                session.methods.clear();
                break;

            case QUICK_EXTERNAL_AND_FIDO:
                if ("External Auth".equals(methods.get(0).type))
                {
                    // After External succeeds, FIDO runs at once on a new set. In that nested call
                    // the default branch removes the External set, so the sets go from one to none
                    // and AuthFlow follows.
                    List<AdaptiveMethod> authFIDO = new ArrayList<>();
                    authFIDO.add(new AdaptiveMethod("FIDO Auth", "FIDO Auth"));
                    return authenticateMethod(activityProxy, callback, authFIDO);
                }
                // falls through once the FIDO part is done

            default:
                // Drops the completed head set; for example, [[FIDO]] under FIDO_ONLY becomes [],
                // after which onFailure2 hands off to AuthFlow.
                session.methods.remove(0);
                break;
        }

        return onFailure2(activityProxy, callback);
    }

    public final AuthStep handleFailure(ActivityProxy activityProxy, AuthCallback callback,
                                        List<AdaptiveMethod> methods, RuntimeException e) {

        AuthSession session = this.session;

        // With auto start enabled, the error goes straight into a CompletionStep without telling
        // the listener or the callback.
        if (session.isAutoStartEnabled())
        {
            CompletionStep completionStep = new CompletionStep(session);
            completionStep.setError(e);
            return completionStep;
        }

        // A non-SDK exception is wrapped as FAILURE only so its result type can be checked below.
        AppSDKException appSDKException = e instanceof AppSDKException
                ? (AppSDKException) e
                : new AppSDKException(ResultType.FAILURE, e);

        methods = methods == null ? session.pendingMethods : methods;

        OperationResultListener.getInstance(activityProxy.getApplicationContext()).onFailure(
                OperationResultListener.ListenerOperationType.AUTH, e, session.requestOptions);

        // Unlike MethodSelectState, the callback hears about the failure in every autoStart mode.
        AuthSession.reportFailure(activityProxy.getApplicationContext(), callback, methods, e);

        if (!AuthSession.isUnrecoverable(e) && (methods != null || session.pendingMethods != null))
        {
            ResultType resultType = (e instanceof AppSDKException)
                    ? ((AppSDKException) e).getResultType()
                    : null;

            // Same guard as in MethodSelectState: there is no retry when a pending set exists and
            // the error is USER_NOT_RESPONSIVE.
            if (session.pendingMethods == null || !ResultType.USER_NOT_RESPONSIVE.equals(resultType))
            {
                ResultType failedRT = appSDKException.getResultType();

                // For NO_MATCH or KEY_DISAPPEARED_PERMANENTLY, the cached quick data is dropped,
                // quickAuthEnable is set and AuthFlow continues. A wrapped non-SDK error has
                // FAILURE here and never takes this path.
                if (failedRT == ResultType.NO_MATCH || failedRT == ResultType.KEY_DISAPPEARED_PERMANENTLY)
                {
                    session.requestOptions.put("quickAuthEnable", "true");
                    session.requestOptions.remove("quickAuthData");
                    return new AuthFlow(session).onFailure2(activityProxy, callback);
                }

                QuickType quickType = resolveQuickType(activityProxy.getApplicationContext());
                switch (quickType)
                {
                    case QUICK_FIDO_ONLY:
                    {
                        // A FIDO-only mode has nothing else to try, so a fresh state for the
                        // autoStart mode takes over. For AUTO_FIDO that is a new QuickAuthState
                        // with a new auth job.
                        Preconditions.checkNotMainThread();

                        AuthState restartState;
                        switch (session.autoStart)
                        {
                            case SIGN_IN:    restartState = new SignInStep(session); break;
                            case AUTO_FIDO:  restartState = new QuickAuthState(session, activityProxy.getApplicationContext()); break;
                            case AUTO_NONE:  restartState = new MethodSelectState(session); break;
                            default:         restartState = new AuthFlow(session); break;
                        }

                        if (session.isAutoStartEnabled())
                        {
                            AuthStep step = (AuthStep) restartState.resume(activityProxy, null);
                            return step.onFailure2(activityProxy, callback);
                        }

                        return ((AuthStep) restartState).onFailure2(activityProxy, callback);
                    }

                    case QUICK_FIDO_OR_EXTERNAL:
                        if ("FIDO Auth".equals(methods.get(0).type))
                        {
                            // A failed FIDO set moves to the back so External is tried next:
                            // [[FIDO], [External]] becomes [[External], [FIDO]].
                            session.methods.add(session.methods.remove(0));
                        }
                        break;

                    case QUICK_EXTERNAL_AND_FIDO:
                        if ("FIDO Auth".equals(methods.get(0).type))
                        {
                            // A failed FIDO step restarts the auth job, replacing the job that
                            // recorded the External step. The sets still hold [[External]], so the
                            // retry starts with External again.
                            session.authJob = new AdaptiveCore(activityProxy.getApplicationContext(), session.config)
                                    .startAuthenticate(session.session, session.transactionId);
                        }
                        break;

                    default:
                        break;
                }
                // Other modes retry with the sets as they now stand.
                return onFailure2(activityProxy, callback);
            }
        }

        Preconditions.checkNotMainThread();

        // Unrecoverable errors, or errors with no known set, end here with a new state for the
        // autoStart mode. When auto start is enabled, that state first resumes with a null
        // callback and then continues through onFailure2.
        AuthState autoStartState;
        switch (session.autoStart)
        {
            case AUTO_NONE:  autoStartState = new MethodSelectState(session); break;
            case SIGN_IN:    autoStartState = new SignInStep(session); break;
            case AUTO_FIDO:  autoStartState = new QuickAuthState(session, activityProxy.getApplicationContext()); break;
            default:         autoStartState = new AuthFlow(session); break;
        }

        if (session.isAutoStartEnabled())
        {
            AuthStep step = (AuthStep) autoStartState.resume(activityProxy, null);
            return step.onFailure2(activityProxy, callback);
        }

        return ((AuthStep) autoStartState).onFailure2(activityProxy, callback);
    }

    public final void runExternalAuth(ActivityProxy activityProxy, List<AdaptiveMethod> methods,
                                      HashMap<String, String> options) {

        final IMethodUI methodUI = MethodUIFactory.getInstance()
                .createMethodUI(activityProxy, "External Auth", options);

        // Any state other than OP_CANCEL counts as success, and the first method is recorded on
        // the auth job.
        final IMethodUI.OperationState state = methodUI.getInitData(methods, methods.get(0),
                IMethodUI.OperationType.AUTHENTICATION);

        if (state.equals(IMethodUI.OperationState.OP_CANCEL))
        {
            // CANCELED goes through handleFailure like any other AppSDKException.
            throw new AppSDKException(ResultType.CANCELED);
        }

        session.authJob.addCompletedMethod(methods.get(0));
    }

    public final void runFidoQuickAuth(ActivityProxy activityProxy, List<AdaptiveMethod> methods,
                                       HashMap<String, String> options) {

        AppSDK2.RPData rpData = new AppSDK2.RPData()
                .setCallerActivityProxy(activityProxy)
                .setCheckPolicy(false)
                .setRemote(false);

        AppSDKPlus.initRpDataWithExtras(rpData, options);

        final AppSDK2 appSDK = new AppSDK2(
                activityProxy.getApplicationContext(), session.config.protocolType);

        // Missing quick data after the options are applied fails the step as CANCELED before
        // process is called.
        if (rpData.quickData == null)
        {
            throw new AppSDKException(ResultType.CANCELED, "The method is not configured for quick operation");
        }

        final AppSDK2.ResponseData responseData = appSDK.process(rpData, null);
        if (!ResultType.SUCCESS.equals(responseData.status))
        {
            // The SDK status and subsystem are kept, so handleFailure can react to NO_MATCH or
            // KEY_DISAPPEARED_PERMANENTLY.
            throw new AppSDKException(responseData.status, "Quick Auth failed for " + rpData.quickData.aaid)
                    .setSubSystem(responseData.subSystem);
        }

        // The response message becomes the method's description before the method is recorded as
        // completed.
        methods.get(0).description = responseData.message;

        session.authJob.addCompletedMethod(methods.get(0));
    }
}
