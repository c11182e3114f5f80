/*
 * Entry points for adaptive sign-in, transaction confirmation, QR-based authentication and
 * registration, method registration and registration suggestion, each built on the shared
 * appConfig. runAuthentication, processQrAuth and suggestRegister block the calling thread until
 * the session, QR poll or activity delivers a result. The fragment getters return fragments tied
 * to a new session or controller, which is started later. Each deprecated Activity overload wraps
 * the activity in an ActivityProxy, calls the proxy form, and finishes the proxy in a finally
 * block even when the call throws.
 */
package com.dorrotro.android.client.appsdk.adaptive;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;

import com.google.android.gms.internal.measurement.i3_2;
import com.google.android.gms.internal.mlkit_vision_barcode.sd_2;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.dorrotro.android.client.appsdk.AppSDKException;
import com.dorrotro.android.client.appsdk.adaptive.authenticate.AuthenticationController$AutoStart;
import com.dorrotro.android.client.appsdk.adaptive.signup.SignUpFragmentFactory;
import com.dorrotro.android.client.appsdk.adaptive.suggest.SuggestRegistrationActivity;
import com.dorrotro.android.client.appsdk_plus.AppSDKPlus;
import com.dorrotro.android.client.appsdk_plus.AppSdkPlusConfig;
import com.dorrotro.android.client.appsdk_plus.AuthenticationData;
import com.dorrotro.android.client.appsdk_plus.QRCodeSession;
import com.dorrotro.android.client.appsdk_plus.RestResponse;
import com.dorrotro.android.client.appsdk_plus.SessionData;
import com.dorrotro.android.client.utils.ActivityProxy;
import com.dorrotro.android.client.utils.EventQueue;
import com.dorrotro.android.client.utils.Promise;

import lorvolia.LorvoLiaFragment;
import lorvolia.AdaptiveAuthenticator;
import lorvolia.AuthFragment;
import lorvolia.AuthFragmentFactory;
import lorvolia.AuthSession;

import app.holder.TaggedHolder;

import app.media.AdaptiveRegisterFragment;
import app.media.MediaCodecFactory;
import app.media.RegistrationController;

import http.DefaultSuggestRegistrationFragment;
import app.http.HttpHelper;
import app.http.RegistrationOutcome;
import app.http.RegistrationParams;
import app.http.SuggestRegistrationController;
import app.http.SuggestRegistrationFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Semaphore;

public class AdaptiveUI {

    /**
     * The semaphore starts with zero permits, so acquire waits until a callback releases one. It
     * is shared across calls, and runAuthentication is synchronized so only one wait uses it at a
     * time.
     */
    public final Semaphore resultSemaphore = new Semaphore(0, true);

    public final AppSdkPlusConfig appConfig;

    public AdaptiveUI(AppSdkPlusConfig appConfig) {
        this.appConfig = appConfig;
    }

    /**
     * The proxy is finished in finally, so it is released on both a return and an exception.
     */
    @Deprecated
    public AdaptiveResult authenticate(Activity activity, SessionData sessionData,
                                       HashMap<String, String> options) {
        ActivityProxy proxy = ActivityProxy.createFromActivity(activity);
        try {
            return authenticate(proxy, sessionData, options);
        } finally {
            proxy.finish();
        }
    }

    public AdaptiveResult authenticate(ActivityProxy activityProxy, SessionData sessionData,
                                       HashMap<String, String> options) {
        return runAuthentication(activityProxy, sessionData, null, options);
    }

    /**
     * Starts an AuthSession on the proxy's worker activity with AUTO_ANY, then blocks the calling
     * thread until a listener records an outcome in resultHolder.
     */
    public final synchronized AdaptiveResult runAuthentication(final ActivityProxy activityProxy,
                                                  SessionData sessionData,
                                                  String transactionId,
                                                  HashMap<String, String> options) {
        // The holder is passed to both listeners: first is read back as an AppSDKException, second
        // as the AdaptiveResult.
        TaggedHolder resultHolder = new TaggedHolder(26, 0);
        AuthSession authSession = new AuthSession(sessionData, appConfig, transactionId,
            options, null, null);

        Activity workerActivity = activityProxy.getWorkerActivity();

        // The listeners are attached before this thread waits, so an outcome delivered during
        // start is still recorded.
        authSession.start(workerActivity, AuthenticationController$AutoStart.AUTO_ANY)
            .then(new AuthResultListener(this, authSession, workerActivity, resultHolder))
            .error(new AuthErrorListener(this, resultHolder));

        // block until one of the callbacks releases the semaphore
        try {
            this.resultSemaphore.acquire();
        } catch (InterruptedException e) {
            // The interrupt is rethrown as an unchecked exception, so the caller gets neither a
            // result nor a partial value.
            throw new IllegalStateException("AdaptiveUI waiting thread interrupted", e);
        }

        // A recorded error takes priority: it is thrown even if second was also set.
        AppSDKException error = (AppSDKException) resultHolder.first;
        if (error != null) {
            throw error;
        } else {
            return (AdaptiveResult) resultHolder.second;
        }

    }

    @Deprecated
    public AdaptiveResult authenticateQr(SessionData sessionData, Activity activity,
                                         HashMap<String, String> options) {
        ActivityProxy proxy = ActivityProxy.createFromActivity(activity);
        try {
            return authenticateQr(sessionData, proxy, options);
        } finally {
            proxy.finish();
        }
    }

    /**
     * Asks the server for an authentication QR session, then hands it to the shared QR flow.
     */
    public AdaptiveResult authenticateQr(SessionData sessionData,
                                         ActivityProxy activityProxy,
                                         HashMap<String, String> options) {

        AppSDKPlus appSDKPlus = new AppSDKPlus(appConfig, activityProxy.getApplicationContext());
        QRCodeSession session = appSDKPlus.getQRCodeForAuth(sessionData, options);

        return processQrAuth(activityProxy, session, options);
    }

    /**
     * Drives one QR session through the "FIDO OOB Auth" method UI, reporting each state in meta as
     * AWAITING_USER_ACTION, then PENDING, then SUCCEEDED or CANCELLED. Used for both
     * authentication and registration QR sessions.
     */
    public static AdaptiveResult processQrAuth(
        final ActivityProxy activityProxy,
        QRCodeSession session,
        HashMap<String, String> options) {

        // createMethodUI throws for a type it does not handle, so this name must match a case the
        // factory accepts.
        final IMethodUI methodUI = MethodUIFactory.getInstance().createMethodUI(activityProxy, "FIDO OOB Auth", options);

        final AdaptiveMethod meta = new AdaptiveMethod("FIDO OOB Auth", null);
        meta.state = "AWAITING_USER_ACTION";

        Gson gson = new GsonBuilder().create();

        // The UI receives the server's mode result under "modeResult", converted to JSON, in its
        // first update.
        meta.data = new JsonObject();
        meta.data.add("modeResult", gson.toJsonTree(session.getModeResult(),
            RestResponse.ModeResult.class).getAsJsonObject());

        methodUI.getUpdateData(meta);

        try {
            session.waitForResult(new QRCodeSession.IOnQRPendingListener() {
                @Override
                public boolean isCanceled() {
                    // Each poll re-sends the current meta. When the UI reports OP_CANCEL,
                    // waitForResult is told to stop.
                    return methodUI.getUpdateData(meta) == IMethodUI.OperationState.OP_CANCEL;
                }

                @Override
                public void onPending(JsonObject additionalInfo) {
                    // Every pending notice replaces meta.data, so the UI sees only the latest
                    // additionalInfo, wrapped as {"additionalInfo": ...}.
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.add("additionalInfo", additionalInfo);
                    meta.state = "PENDING";
                    meta.data = jsonObject;
                    methodUI.getUpdateData(meta);
                }
            });
        } catch (AppSDKException ex) {
            // The UI is told of the failure before the exception propagates, so it is not left
            // showing a waiting state.
            meta.state = "CANCELLED";
            methodUI.getUpdateData(meta);
            throw ex;
        }

        meta.state = "SUCCEEDED";
        methodUI.getUpdateData(meta);

        AuthenticationData authData = session.getAuthenticationData();
        // The result's additionalInfo is replaced with an empty object rather than passed on from
        // the session.
        authData.additionalInfo = new JsonObject();
        AdaptiveResult adaptiveResult = new AdaptiveResult(authData);
        // The reported method is the same meta object the UI saw, with its state now SUCCEEDED.
        adaptiveResult.completedMethods.add(meta);
        adaptiveResult.status = AdaptiveStatus.SUCCESS;
        return adaptiveResult;
    }

    @Deprecated
    public AuthFragment getAuthenticationFragment(SessionData sessionData, Activity activity,
                                                  String transactionId,
                                                  HashMap<String, String> options) {
        // The activity argument is not used.
        return getAuthenticationFragment(sessionData, transactionId, options);
    }

    public AuthFragment getAuthenticationFragment(SessionData sessionData, String transactionId,
                                                  HashMap<String, String> options) {
        // No methods and no app parameters are passed to the session.
        return getAuthenticationFragment(sessionData, transactionId, options, null, null);
    }

    /**
     * Creates an {@link AuthFragment} bound to a new authentication session.
     */
    public AuthFragment getAuthenticationFragment(SessionData sessionData, String transactionId,
                                                  HashMap<String, String> options,
                                                  HashMap<String, String> methods,
                                                  HashMap<String, String> appParams) {
        // The session is only created here. Nothing runs until the returned fragment uses it.
        final AuthSession authSession = new AuthSession(sessionData, appConfig, transactionId,
            options, methods, appParams);

        AuthFragmentFactory.getInstance();
        AuthFragment authFragment = new LorvoLiaFragment(0);
        // The fragment is returned with no listener and marked as not started, bound to this
        // session.
        authFragment.listener = null;
        authFragment.started = false;
        authFragment.session = authSession;
        return authFragment;
    }

    @Deprecated
    public void checkAuthPossible(Activity activity, SessionData sessionData,
                                  HashMap<String, String> options) {
        ActivityProxy proxy = ActivityProxy.createFromActivity(activity);
        try {
            checkAuthPossible(proxy, sessionData, options);
        } finally {
            proxy.finish();
        }
    }

    /**
     * Runs an AdaptiveAuthenticator pass without a transaction id and discards its return value,
     * so the only outcome the caller sees is an exception.
     */
    public void checkAuthPossible(ActivityProxy activityProxy, SessionData sessionData,
                                  HashMap<String, String> options) {
        AdaptiveAuthenticator lorvoLia = new AdaptiveAuthenticator(appConfig);
        lorvoLia.authenticate(activityProxy, sessionData, null, options);
    }

    @Deprecated
    public void checkTransPossible(Activity activity, SessionData sessionData,
                                   String transactionId, HashMap<String, String> options) {
        ActivityProxy proxy = ActivityProxy.createFromActivity(activity);
        try {
            checkTransPossible(proxy, sessionData, transactionId, options);
        } finally {
            proxy.finish();
        }
    }

    /**
     * Same as checkAuthPossible but for a transaction; a null or empty id is rejected before any
     * authenticator is created.
     */
    public void checkTransPossible(ActivityProxy activityProxy, SessionData sessionData,
                                   String transactionId, HashMap<String, String> options) {
        if (transactionId == null || transactionId.isEmpty()) {
            throw new IllegalArgumentException("TransactionID could not be null or empty");
        }
        AdaptiveAuthenticator lorvoLia = new AdaptiveAuthenticator(appConfig);
        lorvoLia.authenticate(activityProxy, sessionData, transactionId, options);
    }

    @Deprecated
    public AdaptiveResult transact(Activity activity, String transactionId,
                                   SessionData sessionData,
                                   HashMap<String, String> options) {
        ActivityProxy proxy = ActivityProxy.createFromActivity(activity);
        try {
            return transact(proxy, transactionId, sessionData, options);
        } finally {
            proxy.finish();
        }
    }

    /**
     * Like authenticate, but the id is validated first and then sent with the session, so the same
     * blocking flow confirms a transaction.
     */
    public AdaptiveResult transact(ActivityProxy activityProxy, String transactionId,
                                   SessionData sessionData,
                                   HashMap<String, String> options) {
        if (transactionId == null || transactionId.isEmpty()) {
            throw new IllegalArgumentException("TransactionID could not be null or empty");
        }
        return runAuthentication(activityProxy, sessionData, transactionId, options);
    }


    @Deprecated
    public Fragment getRegistrationFragment(SessionData sessionData, Activity activity,
                                          HashMap<String, String>
                                          options) {
        return getRegistrationFragment(sessionData, options);
    }

    @SuppressWarnings("unused")
    public Fragment getRegistrationFragment(SessionData sessionData,
                                          HashMap<String, String>
                                          options) {
        // Creates the shared MediaCodecFactory instance at most once; the class lock keeps two
        // threads from both seeing null and each creating one.
        synchronized (MediaCodecFactory.class) {
            if (MediaCodecFactory.defaultInstance == null) {
                MediaCodecFactory.defaultInstance = new MediaCodecFactory();
            }
        }
        // The controller holds the config, session and options; the fragment only receives the
        // controller.
        RegistrationController controller =
            new RegistrationController(appConfig, sessionData, options);
        return new AdaptiveRegisterFragment(controller);
    }

    @Deprecated
    public AdaptiveResult register(Activity activity, String methodType, SessionData sessionData,
                                   HashMap<String, String> options) {
        ActivityProxy proxy = ActivityProxy.createFromActivity(activity);
        try {
            return register(proxy, methodType, sessionData, options);
        } finally {
            proxy.finish();
        }
    }

    /**
     * Registers a single method of the given type: the registration job is started first, then the
     * method is chosen and passed to the job alone.
     */
    public AdaptiveResult register(ActivityProxy proxy, String method, SessionData sessionData,
                                   HashMap<String, String> options) {
        final i3_2 rV = new i3_2(appConfig);
        AdaptiveCore core = new AdaptiveCore(proxy.getApplicationContext(), (AppSdkPlusConfig) rV.c);
        AdaptiveJob job = core.startRegister(sessionData);

        // The first listed method for which checkMethodType(method) is true is used. If getMethods
        // returns null or nothing matches, a new AdaptiveMethod of that type with a null second
        // argument is used instead.
        List<AdaptiveMethod> methods = core.getMethods(sessionData, null);
        if (methods != null) {
            for (AdaptiveMethod m : methods) {
                if (m.checkMethodType(method)) {
                    rV.b = m;
                    break;
                }
            }
        }

        if (rV.b == null) {
            AdaptiveMethod adaptiveMethod = new AdaptiveMethod(method, null);
            rV.b = adaptiveMethod;
        }

        // processMethod takes a list, so the chosen method is wrapped as a one-element list.
        List<AdaptiveMethod> processMethods = new ArrayList<>();
        processMethods.add((AdaptiveMethod) rV.b);
        return job.processMethod(proxy, processMethods, null);
    }

    @Deprecated
    public AdaptiveResult registerQr(SessionData sessionData, Activity activity,
                                     HashMap<String, String> options) {
        ActivityProxy proxy = ActivityProxy.createFromActivity(activity);
        try {
            return registerQr(sessionData, proxy, options);
        } finally {
            proxy.finish();
        }
    }

    /**
     * Same QR flow as authenticateQr, but the session comes from the registration QR request.
     */
    @SuppressWarnings("unused")
    public AdaptiveResult registerQr(SessionData sessionData, ActivityProxy proxy,
                                     HashMap<String, String> options) {

        AppSDKPlus appSDKPlus = new AppSDKPlus(appConfig, proxy.getApplicationContext());
        QRCodeSession session = appSDKPlus.getQRCodeForReg(sessionData, options);

        return processQrAuth(proxy, session, options);
    }

    @Deprecated
    public SuggestRegistrationFragment getSuggestRegFragment(SessionData sessionData,
                                                             Activity activity,
                                                             HashMap<String, String> options,
                                                             boolean registrationSuggestionCancellable) {
        return getSuggestRegFragment(sessionData, options,
            registrationSuggestionCancellable);
    }

    @SuppressWarnings("unused")
    public SuggestRegistrationFragment getSuggestRegFragment(SessionData sessionData,
                                                             HashMap<String, String> options, boolean registrationSuggestionCancellable) {
        // The controller is created before the fragment, which is built around it.
        SuggestRegistrationController regController = new SuggestRegistrationController(
            appConfig, sessionData, options);

        // HttpHelper is a Kotlin object: its shared instance is created with the class, on first use.
        HttpHelper helper = HttpHelper.INSTANCE;
        DefaultSuggestRegistrationFragment fragment =
            new DefaultSuggestRegistrationFragment(regController);
        // The fragment is returned unstarted; the cancellable flag decides whether the user may
        // dismiss the suggestion.
        fragment.started = false;
        fragment.registrationSuggestionCancellable = registrationSuggestionCancellable;
        return fragment;
    }

    /**
     * Removes the active user's "<user>NeverAsk" key, for example "aliceNeverAsk", so the
     * suggestion can be shown again.
     */
    public void resetSuggestRegister(Context context) {
        SharedPreferences.Editor editor = ((SharedPreferences) new sd_2(context).a).edit();
        editor.remove(String.format("%sNeverAsk", AppSDKPlus.getActiveUser()));
        editor.apply();
    }

    /**
     * Stores the active user's "never ask" flag for registration suggestion.
     *
     * @param context      Caller's context.
     * @param neverAskBool Value stored for the flag.
     */
    public void resetSuggestRegister(Context context, boolean neverAskBool) {
        sd_2 appPreferences = new sd_2(context);
        ((SharedPreferences) appPreferences.a).edit()
            .putBoolean(String.format("%sNeverAsk", AppSDKPlus.getActiveUser()),
                neverAskBool)
            .apply();
    }


    @Deprecated
    public AdaptiveResult suggestRegister(Activity activity, SessionData sessionData,
                                          HashMap<String, String> options) {
        ActivityProxy proxy = ActivityProxy.createFromActivity(activity);
        try {
            return suggestRegister(proxy, sessionData, options);
        } finally {
            proxy.finish();
        }
    }

    /**
     * Opens SuggestRegistrationActivity through the proxy and blocks until the activity returns a
     * RegistrationOutcome.
     */
    public AdaptiveResult suggestRegister(ActivityProxy proxy, SessionData sessionData,
                                          HashMap<String, String> options) {
        // A null options map is replaced with an empty one, so the activity always receives a map.
        if (options == null) {
            options = new HashMap<>();
        }

        RegistrationOutcome outcome =
            (RegistrationOutcome) proxy.startActivityForResult(proxy.createIntent(SuggestRegistrationActivity.class),
                new RegistrationParams(this, sessionData, options));

        // A result takes priority; the outcome's exception is thrown only when no result was
        // produced.
        if (outcome.adaptiveResult != null) {
            return outcome.adaptiveResult;
        } else {
            throw outcome.exception;
        }
    }

    @SuppressWarnings("unused")
    public com.dorrotro.android.client.appsdk.adaptive.signup.BaseSignUpFragment getSignUpFragment(
        HashMap<String, String> options) {
        new Promise();
        new EventQueue();

        // dup options not to impact
        HashMap<String, String> optionsCopy = new HashMap<>(options);

        synchronized (SignUpFragmentFactory.class) {
        }

        new HashMap<>(optionsCopy);
        throw null;
    }

    @SuppressWarnings("unused")
    public AdaptiveResult signUp(ActivityProxy activityProxy,
                                 HashMap<String, String> options) {
        new Promise();
        new EventQueue();

        // dup options not to impact
        HashMap<String, String> optionsCopy = new HashMap<>(options);

        synchronized (SignUpFragmentFactory.class) {
        }

        new HashMap<>(optionsCopy);
        throw null;
    }
}
