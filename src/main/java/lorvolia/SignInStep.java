/*
 * Drives the sign-in stage of an adaptive authentication flow over a shared AuthSession, serving
 * both as a step that yields the next step and as a state that callers start, resume or fail.
 * onSuccess publishes request options and rebuilds the session's method list from FIDO and mobile
 * out-of-band sequences, while onFailure2 refetches methods when a retry or conditional sign-in is
 * due. handleMethods processes a chosen sequence. Caught failures go through handleFailure, which
 * reports them and restarts from the step chosen by the session's autoStart mode.
 */
package lorvolia;

import android.content.Context;

import com.dorrotro.android.client.appsdk.AppSDKException;
import com.dorrotro.android.client.appsdk.ProtocolType;
import com.dorrotro.android.client.appsdk.ResultType;
import com.dorrotro.android.client.appsdk.adaptive.AdaptiveErrorInfoHelper;
import com.dorrotro.android.client.appsdk.adaptive.AdaptiveMethod;
import com.dorrotro.android.client.appsdk.adaptive.AdaptiveStatus;
import com.dorrotro.android.client.appsdk.adaptive.authenticate.AuthenticationController$OobState;
import com.dorrotro.android.client.appsdk_plus.OperationResultListener;
import com.dorrotro.android.client.appsdk_plus.SessionData;
import com.dorrotro.android.client.utils.ActivityProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import com.google.android.gms.common.internal.Preconditions;

public final class SignInStep implements AuthStep, AuthState {

    public final AuthSession m;

    /**
     * Each construction restarts the shared session: the job and any pending failed sequence are
     * dropped and the session data is replaced, so handleFailure's SIGN_IN restart begins clean.
     */
    public SignInStep(AuthSession mState) {
        this.m = mState;
        mState.authJob = null;
        mState.pendingMethods = null;
        mState.session = new SessionData();
        // restore conditional mediation that was suspended while starting with a user name
        HashMap<String, String> map = this.m.requestOptions;
        if ("_conditional".equals(map.get("userMediation"))) {
            map.put("userMediation", "conditional");
        }
    }

    // AuthStep

    @Override
    public final AuthStep onSuccess(ActivityProxy proxy, AuthCallback cb) {
        AuthStep next = this;
        // The callback is cast to AuthViewModel below, so a non-null one must be that type; a null
        // one skips all work and keeps this step.
        if (cb == null) {
            return next;
        }

        AuthViewModel ui = (AuthViewModel) cb;
        AuthSession mState = this.m;
        ui.started = true;
        ui.signInResult.postValue(mState.requestOptions);

        if (mState.signUpOptions.containsKey("enabled")
            && mState.signUpOptions.get("enabled").equals("true")) {
            // the sign-up lock is only taken and released; nothing runs under it
            synchronized (com.dorrotro.android.client.appsdk.adaptive.signup.j_2.class) {
            }
        }

        final boolean[] mobileOob = { false };
        // pendingMethods must be non-empty, since the type of its first entry picks the retry
        // sequence. If no sequence of that type exists, the failure is reported with
        // SERVER_VERIFICATION_ERROR and its step becomes the return value, but the method list
        // below is still rebuilt.
        if (mState.pendingMethods != null) {
            // fail method had happened, retry that one
            List<AdaptiveMethod> ms = mState.findSequenceByType(mState.pendingMethods.get(0).type);
            List<AdaptiveMethod> failed = mState.pendingMethods;
            mState.pendingMethods = null;
            if (ms == null) {
                next = handleFailure(proxy, cb, failed, new AppSDKException(ResultType.SERVER_VERIFICATION_ERROR));
            } else {
                return handleMethods(proxy, cb, ms);
            }
        }

        boolean isJob = (this.m.authJob != null);

        // Replaced on every pass; FIDO and mobile sequences are only looked up when the session
        // carries a job.
        mState.methods = new ArrayList<List<AdaptiveMethod>>();
        if (isJob) {
            if (isConditionalFido()) {
                List<AdaptiveMethod> ms = mState.findSequenceByType("FIDO Auth");
                if (ms != null) {
                    mState.methods.add(ms);
                    ui.finishEvent.postValue(ms);
                }
            }
            if (this.m.requestOptions != null && AuthenticationController$OobState.CONDITIONALLY.name().equals(this.m.requestOptions.get("signInWithMobile")) ||
                this.m.requestOptions != null && AuthenticationController$OobState.ALWAYS.name().equals(this.m.requestOptions.get("signInWithMobile"))) {

                List<AdaptiveMethod> ms = mState.findSequenceByType("FIDO OOB Auth");
                if (ms != null) {
                    mState.methods.add(ms);
                    ui.cancelEvent.postValue(ms);
                    mobileOob[0] = true;
                }
            }
        }
        // Example: signInWithMobile ALWAYS with no job, or with no "FIDO OOB Auth" sequence found,
        // posts one synthetic single-method list to cancelEvent; if a sequence was found above,
        // mobileOob prevents a second entry.
        if (this.m.requestOptions != null && AuthenticationController$OobState.ALWAYS.name().equals(this.m.requestOptions.get("signInWithMobile")) &&
            mobileOob[0] == false) {
            // force oob even without a matching sequence
            List<AdaptiveMethod> ms = new ArrayList<AdaptiveMethod>();
            ms.add(new AdaptiveMethod("FIDO OOB Auth", null));
            mState.methods.add(ms);
            ui.cancelEvent.postValue(ms);
        }
        return next;
    }

    /**
     * Only the exact value "conditional" counts, so the "_conditional" marker set by
     * startWithUsername keeps this false until a new SignInStep restores it.
     */
    public final boolean isConditionalFido() {
        HashMap<String, String> map = this.m.requestOptions;
        return map != null
            && "conditional".equals(map.get("userMediation"))
            && (this.m.config.protocolType.equals(ProtocolType.BOTH) || this.m.config.protocolType.equals(ProtocolType.FIDO2));
    }

    @Override
    public final AuthStep onFailure2(ActivityProxy proxy, AuthCallback cb) {
        AuthStep next = this;
        // Returning this untouched makes handleFailure's resume(proxy, null) of a SignInStep a
        // no-op.
        if (cb == null) {
            return next;
        }
        // fetch the methods again when a failed sequence is pending or conditional sign-in is requested
        if (this.m.pendingMethods != null
            || isConditionalFido()
            || this.m.requestOptions != null && AuthenticationController$OobState.CONDITIONALLY.name().equals(this.m.requestOptions.get("signInWithMobile"))) {
            this.m.methods = null;
            try {
                AdaptiveStatus status = this.m.fetchMethods(proxy);
                switch (status) {
                    case SUCCESS:
                        // If the fetch succeeds without setting methods, the flow completes with a
                        // null sequence; otherwise this step is returned with the fetched methods
                        // left on the session.
                        if (this.m.methods == null) {
                            return new CompletionStep(this.m).finish(proxy, cb, null);
                        }
                        return next;
                    case INCOMPLETE:
                        return onSuccess(proxy, cb);
                    // Any RuntimeException raised in this try reaches handleFailure with null
                    // methods, which then falls back to pendingMethods.
                    default:
                        throw AdaptiveErrorInfoHelper.getAppSDKException(status, proxy.getApplicationContext());
                }
            } catch (RuntimeException e) {
                return handleFailure(proxy, cb, null, e);
            }
        } else {
            return onSuccess(proxy, cb);
        }
    }

    // AuthState
    @Override
    public final AuthState startWithUsername(final AuthCallback cb, final ActivityProxy proxy, String userName, HashMap<String, String> requestOptions) {
        // Only the argument is null-checked; the session's own requestOptions must already exist
        // because userName is put into it below.
        if (requestOptions != null) {
            this.m.requestOptions.putAll(requestOptions);
        }

        if (this.m.requestOptions != null && "conditional".equals(this.m.requestOptions.get("userMediation"))) {
            this.m.requestOptions.put("userMediation", "_conditional");
        }

        this.m.session.put("userName", userName);
        this.m.requestOptions.put("userName", userName);
        // The returned step is cast to AuthState, so it must implement it; the other AuthState
        // methods here cast their results the same way.
        return (AuthState) new QuickAuthState(this.m, proxy.getApplicationContext()).onFailure2(proxy, cb);
    }

    @Override
    public final AuthState startWithMethods(ActivityProxy proxy, AuthCallback cb, List<AdaptiveMethod> methods) {
        return (AuthState) handleMethods(proxy, cb, methods);
    }

    // AuthState
    @Override
    public final AuthState resume(ActivityProxy proxy, AuthCallback cb) {
        return (AuthState) onFailure2(proxy, cb);
    }

    // AuthState
    @Override
    public final AuthState fail(ActivityProxy proxy, AuthCallback cb, List<AdaptiveMethod> methods, RuntimeException e) {
        return (AuthState) handleFailure(proxy, cb, methods, e);
    }

    /**
     * Requires a non-null authJob. When the job has a user name, the session is replaced by one
     * holding only that name, which is also passed to the job and the request options.
     */
    public final AuthStep useStoredUserName(ActivityProxy proxy, AuthCallback cb) {
        if (this.m.authJob.getUserName() != null) {
            this.m.session = new SessionData();
            this.m.session.put("userName", this.m.authJob.getUserName());
            this.m.authJob.updateSessionData(this.m.session);
            this.m.requestOptions.put("userName", this.m.authJob.getUserName());
        }
        return new AuthFlow(this.m).onFailure2(proxy, cb);
    }

    public final AuthStep handleMethods(ActivityProxy proxy, AuthCallback cb, List<AdaptiveMethod> methods) {
        if (methods == null) {
            return new QuickAuthState(this.m, proxy.getApplicationContext()).onFailure2(proxy, cb);
        }

        try {
            // A null status refetches through onFailure2. RuntimeExceptions from the steps called
            // below are also caught and handled with these methods as the failed sequence.
            AdaptiveStatus st = this.m.processMethod(proxy, methods);
            if (st == null) {
                return onFailure2(proxy, cb);
            }
            switch (st) {
                case SUCCESS:
                    return new CompletionStep(this.m).finish(proxy, cb, methods);
                case INCOMPLETE:
                    return useStoredUserName(proxy, cb);
                default:
                    throw AdaptiveErrorInfoHelper.getAppSDKException(st, proxy.getApplicationContext());
            }
        } catch (RuntimeException e) {
            return handleFailure(proxy, cb, methods, e);
        }
    }

    public final AuthStep handleFailure(ActivityProxy proxy, AuthCallback cb, List<AdaptiveMethod> methods, RuntimeException e) {
        // report the failed sequence, if any, to the callback
        if (methods == null) {
            methods = this.m.pendingMethods;
        }
        if (methods != null && cb != null) {
            Context applicationContext = proxy.getApplicationContext();
            AuthSession.reportFailure(applicationContext, cb, methods, e);
        }

        OperationResultListener.getInstance(proxy.getApplicationContext())
            .onFailure(OperationResultListener.ListenerOperationType.AUTH, e, this.m.requestOptions);

        // A system cancellation ends in a CompletionStep carrying the error instead of restarting.
        if (e instanceof AppSDKException && ResultType.SYSTEM_CANCELED.equals(((AppSDKException) e).getResultType())) {
            CompletionStep completionStep = new CompletionStep(this.m);
            completionStep.setError(e);
            return completionStep;
        }

        // The restart must run off the main thread; this check throws when called on it.
        Preconditions.checkNotMainThread();
        AuthState state = null;
        switch (this.m.autoStart)
        {
            case SIGN_IN:
                state = new SignInStep(this.m);
                break;
            case AUTO_FIDO:
                state = new QuickAuthState(this.m, proxy.getApplicationContext());
                break;
            case AUTO_NONE:
                state = new MethodSelectState(this.m);
                break;
            default:
                state = new AuthFlow(this.m);
                break;
        }
        AuthStep authStep;
        // With auto-start on, the state is resumed without a callback and that result is used; for
        // SIGN_IN this returns the new SignInStep itself.
        if (this.m.isAutoStartEnabled()) {
            authStep = (AuthStep) state.resume(proxy, null);
        } else {
            authStep = (AuthStep) state;
        }

        // Example: a SIGN_IN restart with no failed sequence reruns onSuccess, posting the options
        // again and rebuilding the method list.
        if (methods == null) {
            return authStep.onSuccess(proxy, cb);
        }
        return authStep.onFailure2(proxy, cb);
    }
}
