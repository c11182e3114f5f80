/*
 * Drives a suggested registration through an adaptive job and reports progress to the UI through a
 * SuggestViewModel's live data. refreshMethods asks the job for the next methods,
 * onMethodsVerified posts them or the enforcement flag, and processMethodList registers the chosen
 * combination and refreshes again. handleSuggestStatus maps the user's yes, no or never-ask answer
 * onto that loop. The result promise is settled once: refreshMethods resolves it and
 * finishWithError rejects it, each reading the field and setting it to null first. The fragment
 * and the observer reach the controller through eventQueue.
 */
package app.http;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Pair;

import com.google.android.gms.internal.mlkit_vision_barcode.sd_2;
import com.google.gson.JsonObject;
import com.dorrotro.android.client.appsdk.AppSDKException;
import com.dorrotro.android.client.appsdk.ResultType;
import com.dorrotro.android.client.appsdk.adaptive.AdaptiveCore;
import com.dorrotro.android.client.appsdk.adaptive.AdaptiveErrorInfoHelper;
import com.dorrotro.android.client.appsdk.adaptive.AdaptiveJob;
import com.dorrotro.android.client.appsdk.adaptive.AdaptiveMethod;
import com.dorrotro.android.client.appsdk.adaptive.AdaptiveResult;
import com.dorrotro.android.client.appsdk.adaptive.AdaptiveStatus;
import com.dorrotro.android.client.appsdk.adaptive.AdaptiveUI;
import com.dorrotro.android.client.appsdk.adaptive.suggest.SuggestRegistrationController$SuggestRegisterStatus;
import com.dorrotro.android.client.appsdk_plus.AppSDKPlus;
import com.dorrotro.android.client.appsdk_plus.AppSdkPlusConfig;
import com.dorrotro.android.client.appsdk_plus.OperationResultListener;
import com.dorrotro.android.client.appsdk_plus.SessionData;
import com.dorrotro.android.client.utils.ActivityProxy;
import com.dorrotro.android.client.utils.EventQueue;
import com.dorrotro.android.client.utils.Logger;
import com.dorrotro.android.client.utils.Promise;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SuggestRegistrationController {

    private static final String TAG = "SuggestRegistrationController";
    public final AppSdkPlusConfig config;
    public final SessionData sessionData;
    public final HashMap options;

    /**
     * Set to null by whichever of refreshMethods or finishWithError settles it first; null means
     * the outcome was already delivered.
     */
    public Promise resultPromise = new Promise();
    /**
     * Created lazily by processMethodList or refreshMethods, and replaced when processMethodList
     * finds it expired.
     */
    public AdaptiveJob adaptiveJob;
    /**
     * The combination picked while the job had to be started; onMethodsVerified matches it against
     * the fresh offer and then clears it.
     */
    public List pendingMethods = null;
    /**
     * Lets only the first onMethodsVerified call without auto registration post the enforcement
     * event; no method here resets it, so later calls post the methods.
     */
    public final AtomicBoolean autoRegGuard = new AtomicBoolean(false);

    /**
     * Taken from each methods response; while it is true, finishWithError adds ENFORCE to
     * failures.
     */
    public boolean enforceRegistration = false;

    /**
     * The fragment and the observer queue their calls into this controller on this queue.
     */
    public final EventQueue eventQueue = new EventQueue();

    public SuggestRegistrationController(AppSdkPlusConfig config, SessionData sessionData, HashMap incomingOptions) {
        this.sessionData = sessionData;
        this.config = config;
        // The options are always a fresh shallow copy, so later changes to the caller's map do not
        // reach it; a null argument leaves the map empty.
        options = new HashMap();
        if (incomingOptions != null) options.putAll(incomingOptions);
    }

    // Modifies the exception in place:
    public static void addSuggestionStatus(AppSDKException e, String status) {
        JsonObject json = e.getAdditionalData();
        if (json == null) {
            // Creating for the first time
            json = new JsonObject();
        }
        // Adding the new field:
        json.addProperty("SuggestionStatus", status);
        // Setting the object back is needed when a new one was created; an existing
        // SuggestionStatus is overwritten, e.g. ASKED becomes ENFORCE.
        e.setAdditionalData(json);
    }

    public final void onMethodsVerified(ActivityProxy activityProxy, SuggestViewModel viewModel, AdaptiveJob.MethodsToVerify methodsToVerify) {

        // Recomputed on every response, so a later response without the action clears the flag.
        enforceRegistration = "ENFORCE_REGISTRATION".equals(methodsToVerify.action);
        List<List<AdaptiveMethod>> methodsList = methodsToVerify.methodsList;

        // A null or empty list skips the matching and the enforcement step and is posted directly
        // as a methods event.
        if (methodsList != null && methodsList.size() != 0) {
            if (pendingMethods != null) {
                // A method was selected while the job had to be restarted:
                // continue with it if the same combination is still offered.
                for (List<AdaptiveMethod> combination : methodsToVerify.methodsList) {
                    if (pendingMethods.size() != combination.size()) {
                        continue;
                    }
                    boolean found = true;
                    for (int i = 0; i < pendingMethods.size(); i++) {
                        AdaptiveMethod selectedMethod = (AdaptiveMethod) pendingMethods.get(i);
                        if (!selectedMethod.isSameTypeName(combination.get(i))) {
                            found = false;
                            break;
                        }
                    }
                    if (!found) {
                        continue;
                    }
                    // Cleared before processing, so the next response is not matched against it
                    // again.
                    pendingMethods = null;
                    processMethodList(activityProxy, viewModel, combination);
                    return;
                }
                // Reached only when no offered combination matches in size and order;
                // refreshMethods catches it and rejects the promise.
                throw new AppSDKException(ResultType.FAILURE, "Selected method no longer available");
            }

            // Without auto registration the UI is notified once with the enforcement flag
            String autoReg = (String) options.get("autoReg");
            // Only null, or 'false' in any letter case, counts as off; compareAndSet lets just the
            // first such call through, and later calls fall through to posting the methods.
            if ((autoReg == null || "false".equalsIgnoreCase(autoReg)) && autoRegGuard.compareAndSet(false, true)) {
                viewModel.enforceEvent.postValue(enforceRegistration);
                return;
            }
        }

        ResultType resultType = ResultType.SUCCESS;
        viewModel.methodsEvent.postValue(new MethodListResult(methodsList));
    }


    public final void processMethodList(ActivityProxy activityProxy, SuggestViewModel viewModel, List methodsList) {
        Context context = activityProxy.getApplicationContext();
        // An absent or expired job is replaced first; the chosen methods wait in pendingMethods
        // until onMethodsVerified, reached through refreshMethods, finds them in the new job's
        // offer.
        if (adaptiveJob == null || adaptiveJob.isExpired(context)) {
            pendingMethods = methodsList;
            adaptiveJob = new AdaptiveCore(context, config).startRegister(sessionData);
            refreshMethods(activityProxy, viewModel);

        } else {
            // The job exists and is still valid
            AdaptiveMethod mainMethod = (AdaptiveMethod) methodsList.get(0);
            try {
                // 'FIDO Auth' registers only the first method with the job, 'FIDO OOB Auth' runs a
                // QR registration through a new AdaptiveUI outside the job, and any other type
                // hands the whole combination to the job.
                switch (mainMethod.type) {
                    case "FIDO Auth":
                        adaptiveJob.processFidoReg(activityProxy, mainMethod, options);
                        break;
                    case "FIDO OOB Auth":
                        AdaptiveUI adaptiveUi = new AdaptiveUI(config);
                        adaptiveUi.registerQr(sessionData, activityProxy, options);
                        break;
                    default:
                        adaptiveJob.processMethod(activityProxy, methodsList, options);
                }
                // Refreshing afterwards fetches the next step or, when none remains, resolves the
                // promise.
                refreshMethods(activityProxy, viewModel);
            } catch (AppSDKException e) {
                Logger.e(TAG, "Authentication failed", e);
                // The method is attached to the error before it is reported.
                AdaptiveErrorInfoHelper.setAdaptiveMethod(e, mainMethod);
                finishWithError(activityProxy.getApplicationContext(), viewModel, e);
            }
        }
    }

    public final void handleSuggestStatus(final SuggestViewModel viewModel, SuggestRegistrationController$SuggestRegisterStatus status, ActivityProxy activityProxy) {
        // The never-ask flag is stored in the SharedPreferences held in store.a under '<active
        // user>NeverAsk'; for active user u1 the key is 'u1NeverAsk'.
        sd_2 store = new sd_2(activityProxy.getApplicationContext());
        switch (status) {
            // Yes always continues, even when never-ask was stored earlier.
            case SUGGEST_YES:
                refreshMethods(activityProxy, viewModel);
                break;
            case SUGGEST_UNKNOWN:
                // An unknown answer cancels without asking (NOT_ASKED) when this user chose
                // never-ask; otherwise it continues as if the answer were yes.
                if (((SharedPreferences) store.a).getBoolean(String.format("%sNeverAsk", AppSDKPlus.getActiveUser()), false)) {
                    AppSDKException e = new AppSDKException(ResultType.CANCELED);
                    addSuggestionStatus(e, "NOT_ASKED");
                    finishWithError(activityProxy.getApplicationContext(), viewModel, e);
                } else {
                    refreshMethods(activityProxy, viewModel);
                }
                break;
            // No and never-ask both cancel with ASKED; never-ask first stores the flag with apply,
            // which writes it asynchronously.
            case SUGGEST_NO:
            case SUGGEST_NEVER_ASK:
                if (status == SuggestRegistrationController$SuggestRegisterStatus.SUGGEST_NEVER_ASK) {
                    ((SharedPreferences) store.a).edit().putBoolean(String.format("%sNeverAsk", AppSDKPlus.getActiveUser()), true).apply();
                }
                AppSDKException e = new AppSDKException(ResultType.CANCELED);
                addSuggestionStatus(e, "ASKED");
                finishWithError(activityProxy.getApplicationContext(), viewModel, e);
                break;
            default:
                break;
        }
    }

    public final void finishWithError(Context context, SuggestViewModel viewModel, RuntimeException exception) {
        // Reading the promise and setting the field to null first means a second call, e.g. from
        // the fragment's onDestroy after a failure, returns without posting or notifying.
        Promise promise = resultPromise;
        resultPromise = null;
        if (promise == null) {
            return;
        }
        // Errors that are not AppSDKException report FAILURE; an AppSDKException keeps its own
        // type, e.g. CANCELED from a 'no' answer.
        ResultType resultType = ResultType.FAILURE;
        if (exception instanceof AppSDKException) {
            AppSDKException appSDKException = (AppSDKException) exception;
            resultType = appSDKException.getResultType();
            // An existing subsystem is kept; only an unset one becomes the adaptive engine.
            if (appSDKException.getSubSystem() == null) {
                appSDKException.setSubSystem(AppSDKException.SubSystem.ADAPTIVE_ENGINE);
            }
            // Under enforced registration ENFORCE replaces any earlier status, so a 'no' answer
            // ends as ENFORCE rather than ASKED.
            if (enforceRegistration) {
                addSuggestionStatus(appSDKException, "ENFORCE");
            }
        }
        String message = resultType.getRegErrorMessage(context);
        // The UI receives the type and message before the promise is rejected.
        viewModel.resultEvent.postValue(new Pair<>(resultType, message));

        /*
         * Notify OperationResultListener unless the job is still in its initial state.
         */
        if (adaptiveJob != null && !adaptiveJob.isInitialState()) {
            // The listener is skipped when no job exists or the job has not left its initial
            // state.
            OperationResultListener.getInstance(context).onFailure(OperationResultListener.ListenerOperationType.AUTH, exception, options);
        }

        promise.reject(exception);
    }

    public final void refreshMethods(ActivityProxy activityProxy, SuggestViewModel viewModel) {
        Context context = activityProxy.getApplicationContext();
        // The job is started lazily when none exists; unlike processMethodList, this does not
        // check for expiry.
        if (adaptiveJob == null) {
            adaptiveJob = new AdaptiveCore(context, config).startRegister(sessionData);
        }
        try {
            AdaptiveJob.MethodsToVerify methodsToVerify = adaptiveJob.getMethods(activityProxy, options);
            // A response with methods still counts as final when the job already reports SUCCESS,
            // and any status other than INCOMPLETE or SUCCESS becomes an exception.
            if (methodsToVerify != null) {
                AdaptiveStatus status = adaptiveJob.getResult().status;
                switch (status) {
                    case INCOMPLETE:
                        break;
                    case SUCCESS:
                        methodsToVerify = null;
                        break;
                    default:
                        // Thrown inside the try, so it ends in finishWithError below.
                        throw AdaptiveErrorInfoHelper.getAppSDKException(status, context);
                }
            }
            if (methodsToVerify != null) {
                onMethodsVerified(activityProxy, viewModel, methodsToVerify);

            } else {
                // No more methods to verify: resolve with the job's result.
                AdaptiveResult result = adaptiveJob.getResult();
                Promise promise = resultPromise;
                resultPromise = null;

                // The promise is null once it has already been settled.
                if (promise != null) {
                    ResultType resultType = ResultType.SUCCESS;
                    // The success pair carries a null message, so the observer shows no toast.
                    viewModel.resultEvent.postValue(new Pair<>(resultType, null));
                    promise.resolve(result);
                }
            }
        } catch (AppSDKException e) {
            Logger.e(TAG, "Refreshing the list of methods failed", e);
            finishWithError(activityProxy.getApplicationContext(), viewModel, e);
        }
    }

    public final void triggerSuggestion(final Activity activity, final SuggestRegistrationController$SuggestRegisterStatus status, final SuggestViewModel viewModel) {
        final ActivityProxy activityProxy = ActivityProxy.createFromActivity(activity);

        // Use event queue to synch the input handling with current event
        eventQueue.triggerEvent(activityProxy, new Runnable() {
            @Override
            public void run() {
                handleSuggestStatus(viewModel, status, activityProxy);
            }
        });
    }
}
