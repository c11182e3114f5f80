/*
 * Holds the state of one authentication request, along with the operations on its adaptive job
 * that all steps share. start() records the auto-start mode, replaces the result promise, and on
 * the event queue builds the first step for that mode, storing the step it leads to. fetchMethods
 * and processMethod create or replace the job as needed and keep methods and pendingMethods in
 * line with it. findSequenceByType and findAutoTriggerSequence pick sequences using the behaviors
 * list. The constructor copies the three option maps and registers a SessionListener for the
 * session.
 */
package lorvolia;

import android.app.Activity;
import android.content.Context;
import android.util.Pair;


import com.dorrotro.android.client.appsdk.AppSDKException;
import com.dorrotro.android.client.appsdk.ResultType;
import com.dorrotro.android.client.appsdk.adaptive.AdaptiveCore;
import com.dorrotro.android.client.appsdk.adaptive.AdaptiveJob;
import com.dorrotro.android.client.appsdk.adaptive.AdaptiveMethod;
import com.dorrotro.android.client.appsdk.adaptive.AdaptiveStatus;
import com.dorrotro.android.client.appsdk.adaptive.MethodBehavior;
import com.dorrotro.android.client.appsdk.adaptive.MethodUIFactory;
import com.dorrotro.android.client.appsdk.adaptive.authenticate.AuthenticationController$AutoStart;
import com.dorrotro.android.client.appsdk_plus.AppSdkPlusConfig;
import com.dorrotro.android.client.appsdk_plus.OperationResultListener;
import com.dorrotro.android.client.appsdk_plus.SessionData;
import com.dorrotro.android.client.utils.ActivityProxy;
import com.dorrotro.android.client.utils.EventQueue;
import com.dorrotro.android.client.utils.Logger;
import com.dorrotro.android.client.utils.Promise;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import com.google.android.gms.common.internal.Preconditions;

public final class AuthSession {
    public final AppSdkPlusConfig config;
    public final String transactionId;
    /**
     * Filled with putAll, so later writes such as the showTransaction extension go only into this
     * session's map.
     */
    public final HashMap requestOptions = new HashMap();
    public final HashMap extraOptions = new HashMap();
    public final HashMap signUpOptions = new HashMap();
    public final EventQueue eventQueue = new EventQueue();
    /**
     * Never null after construction; a missing SessionData is replaced by a new one.
     */
    public SessionData session;
    /**
     * Stays AUTO_NONE until start() sets the mode.
     */
    public AuthenticationController$AutoStart autoStart = AuthenticationController$AutoStart.AUTO_NONE;
    public AuthState step;
    public AdaptiveJob authJob;
    /**
     * Sequences from the last fetch, each run in order as a unit; null when the job returned no
     * methods to verify.
     */
    public List<List<AdaptiveMethod>> methods;
    public Promise resultPromise = new Promise();
    /**
     * Set only by processMethod when it replaces the job; AuthFlow.onSuccess clears it once
     * matched.
     */
    public List<AdaptiveMethod> pendingMethods = null;
    /**
     * External Auth is never auto-triggered and FIDO Auth always is; read through
     * MethodBehavior.getAutoTrigger.
     */
    public final ArrayList behaviors;

    public AuthSession(SessionData sessionData, AppSdkPlusConfig appSdkPlusConfig, String transactionId, HashMap requestOptions, HashMap extraOptions, HashMap signUpOptions) {
        this.session = sessionData == null ? new SessionData() : sessionData;
        this.config = appSdkPlusConfig;
        this.transactionId = transactionId;
        if (requestOptions != null) {
            this.requestOptions.putAll(requestOptions);
        }
        if (extraOptions != null) {
            this.extraOptions.putAll(extraOptions);
        }
        if (signUpOptions != null) {
            this.signUpOptions.putAll(signUpOptions);
        }
        ArrayList arrayList = new ArrayList();
        this.behaviors = arrayList;
        arrayList.add(new MethodBehavior("External Auth", null, MethodBehavior.AutoTrigger.NEVER));
        this.behaviors.add(new MethodBehavior("FIDO Auth", null, MethodBehavior.AutoTrigger.ALWAYS));
        // Each construction registers one more listener for this session.
        OperationResultListener.addInstance(new SessionListener(this));
    }

    /**
     * Shows a failure through the AuthViewModel that authCallback must be. Nothing is shown
     * without a callback, for exceptions that are not SDK exceptions, for CANCELED, or for
     * NO_MATCH from the adaptive engine. With a method list the message goes to failureResult and
     * resultDelivered is set. Without a list, a uiState with the message is posted and dismissed
     * is reset to FALSE.
     */
    public static void reportFailure(Context context, AuthCallback authCallback, List list, RuntimeException runtimeException) {
        AppSDKException.SubSystem subSystem;
        ResultType resultType;
        if (authCallback == null) {
            return;
        }
        if (runtimeException instanceof AppSDKException) {
            AppSDKException appSDKException = (AppSDKException) runtimeException;
            ResultType exceptionResultType = appSDKException.getResultType();
            subSystem = appSDKException.getSubSystem();
            // The subsystem is stamped on the exception, but the local value stays null. So
            // NO_MATCH from an exception that had no subsystem is still shown.
            if (subSystem == null) {
                appSDKException.setSubSystem(AppSDKException.SubSystem.ADAPTIVE_ENGINE);
            }
            resultType = exceptionResultType;
        } else {
            subSystem = null;
            resultType = null;
        }
        if (resultType == null || ((resultType == ResultType.NO_MATCH && subSystem == AppSDKException.SubSystem.ADAPTIVE_ENGINE) || resultType == ResultType.CANCELED)) {
            return;
        }
        if (list != null) {
            String authErrorMessage = resultType.getAuthErrorMessage(context);
            AuthViewModel authViewModel = (AuthViewModel) authCallback;
            authViewModel.resultDelivered.set(true);
            authViewModel.failureResult.postValue(new Pair<>(resultType, authErrorMessage));
            return;
        }
        MethodUIFactory.Operation operation = MethodUIFactory.Operation.Auth;
        String authErrorMessage = resultType.getAuthErrorMessage(context);
        AuthViewModel authViewModel = (AuthViewModel) authCallback;
        authViewModel.dismissed = Boolean.FALSE;
        authViewModel.uiState.postValue(new AuthUiState(null, operation, authErrorMessage));
    }

    public static boolean isUnrecoverable(RuntimeException runtimeException) {
        // True only for KEY_DISAPPEARED_PERMANENTLY, CONNECTION_ERROR and SYSTEM_CANCELED; false
        // for other types, null, and exceptions that are not SDK exceptions.
        ResultType resultType = runtimeException instanceof AppSDKException ? ((AppSDKException) runtimeException).getResultType() : null;
        if (ResultType.KEY_DISAPPEARED_PERMANENTLY.equals(resultType)) {
            return true;
        }
        if (ResultType.CONNECTION_ERROR.equals(resultType)) {
            return true;
        }
        return ResultType.SYSTEM_CANCELED.equals(resultType);
    }

    /**
     * Starts a new job when none exists or the current one is expired or finalized. It then asks
     * the job for the methods to verify and returns the job's result status.
     */
    public final AdaptiveStatus fetchMethods(ActivityProxy activityProxy) {
        AdaptiveJob adaptiveJob = this.authJob;
        if (adaptiveJob == null || adaptiveJob.isExpired(activityProxy.getApplicationContext()) || this.authJob.isFinalized()) {
            this.authJob = new AdaptiveCore(activityProxy.getApplicationContext(), this.config).startAuthenticate(this.session, this.transactionId);
        }
        AdaptiveJob.MethodsToVerify methodsToVerify = this.authJob.getMethods(activityProxy, this.requestOptions);
        this.methods = methodsToVerify == null ? null : methodsToVerify.methodsList;
        return this.authJob.getResult().status;
    }

    public final AdaptiveStatus processMethod(ActivityProxy activityProxy, List list) {
        AdaptiveJob adaptiveJob = this.authJob;
        // Unlike fetchMethods, a finalized job is not replaced here; only a missing or expired one
        // is.
        if (adaptiveJob == null || adaptiveJob.isExpired(activityProxy.getApplicationContext())) {
            // Start a new job and keep the selection until the methods have been fetched again
            this.pendingMethods = list;
            this.authJob = new AdaptiveCore(activityProxy.getApplicationContext(), this.config).startAuthenticate(this.session, this.transactionId);
            return null;
        }
        new androidx.camera.camera2.internal.f_2(6).run();
        return this.authJob.processMethod(activityProxy, list, this.requestOptions).status;
    }

    // Single-method sequence of the given type; null if there is none or several with different names
    public final List findSequenceByType(String type) {
        // Reads the job's current sequences, not session.methods. Two one-method FIDO sequences
        // both named X return the first, while names X and Y return null. A two-method FIDO
        // sequence is skipped.
        List found = null;
        for (List<AdaptiveMethod> sequence : this.authJob.getCurrentAuthSequences()) {
            if (sequence.size() != 1 || !type.equals(sequence.get(0).type)) {
                continue;
            }
            if (found == null) {
                found = sequence;
                continue;
            }
            if (!((AdaptiveMethod) found.get(0)).name.equals(sequence.get(0).name)) {
                return null;
            }
        }
        return found;
    }

    /**
     * With one sequence, any trigger but NEVER on its first method qualifies. With several, only
     * ALWAYS does, and the first such wins. An empty list reaches the loop and returns null.
     */
    public final List findAutoTriggerSequence(List list) {
        int size = list.size();
        ArrayList behaviors = this.behaviors;
        if (size == 1) {
            if (MethodBehavior.getAutoTrigger(behaviors, (AdaptiveMethod) ((List) list.get(0)).get(0))
                    != MethodBehavior.AutoTrigger.NEVER) {
                return (List) list.get(0);
            }
        } else {
            for (List sequence : (List<List>) list) {
                if (MethodBehavior.getAutoTrigger(behaviors, (AdaptiveMethod) sequence.get(0)) == MethodBehavior.AutoTrigger.ALWAYS) {
                    return sequence;
                }
            }
        }
        return null;
    }

    public final boolean isAutoStartEnabled() {
        // True for the three modes that resume right after start: AUTO_CHECK, AUTO_FIDO and
        // AUTO_ANY.
        return AuthenticationController$AutoStart.AUTO_CHECK.equals(this.autoStart) || AuthenticationController$AutoStart.AUTO_FIDO.equals(this.autoStart) || AuthenticationController$AutoStart.AUTO_ANY.equals(this.autoStart);
    }

    /**
     * Returns a new promise at once; the step work runs later on the event queue. The previous
     * promise is replaced without being resolved here.
     */
    public final Promise start(Activity activity, AuthenticationController$AutoStart autoStart) {
        final ActivityProxy activityProxy = ActivityProxy.createFromActivity(activity);
        if (this.resultPromise != null) {
            Logger.i("AuthenticationController", "Previous promise will be replaced");
        }
        Promise promise = this.resultPromise = new Promise();
        this.autoStart = autoStart;
        final AuthSession session = this;
        this.eventQueue.triggerEvent(activityProxy, new Runnable() {
            @Override
            public void run() {
                try {
                    // Throws on the main thread, and that exception then goes through the catch
                    // below.
                    Preconditions.checkNotMainThread();
                    AuthState step;
                    switch (session.autoStart) {
                        case AUTO_NONE: step = new MethodSelectState(session); break;
                        case AUTO_FIDO: step = new QuickAuthState(session, activityProxy.getApplicationContext()); break;
                        case SIGN_IN: step = new SignInStep(session); break;
                        default: step = new AuthFlow(session); break;
                    }
                    // Auto-start modes resume at once, fetching and possibly running methods; the
                    // other modes store the step unstarted.
                    session.step = session.isAutoStartEnabled() ? step.resume(activityProxy, null) : step;
                } catch (RuntimeException exception) {
                    // A RuntimeException in choosing or resuming the step is passed to the current
                    // step's fail(), or to a default AuthFlow's fail() when there is no step yet.
                    AuthState current = session.step != null ? session.step : new AuthFlow(session);
                    session.step = current.fail(activityProxy, null, null, exception);
                }
            }
        });
        return promise;
    }

    /**
     * Queued on the same event queue as start, so the close is handled after any work already
     * queued.
     */
    public final void notifyUiClosed(Activity activity, AuthViewModel authViewModel) {
        ActivityProxy activityProxy = ActivityProxy.createFromActivity(activity);
        StateRunnable stateRunnable = new StateRunnable(this, activityProxy, authViewModel, 0);
        this.eventQueue.triggerEvent(activityProxy, stateRunnable);
    }
}
