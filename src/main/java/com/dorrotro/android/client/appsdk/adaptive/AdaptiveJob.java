package com.dorrotro.android.client.appsdk.adaptive;

import android.content.Context;
import android.os.SystemClock;

import com.google.gson.JsonElement;
import com.dorrotro.android.client.appsdk.AppSDK2;
import com.dorrotro.android.client.appsdk.AppSDKException;
import com.dorrotro.android.client.appsdk_plus.AppSDKPlus;
import com.dorrotro.android.client.appsdk_plus.SessionData;
import com.dorrotro.android.client.utils.ActivityProxy;
import com.dorrotro.android.client.utils.AppSDKConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * One adaptive authentication or registration with the server: the first request lists the
 * method sequences that would do; each chosen method is then verified (or set up) through its
 * method UI, request by request, until the server calls the job done.
 */
public class AdaptiveJob {

    /** The method groups the user may choose from next, and the server's action for them. */
    public static class MethodsToVerify {
        public List<List<AdaptiveMethod>> methodsList;
        public String action;
    }

    public final AdaptiveCore core;
    public final AdaptiveRequest request;
    public final AdaptiveResult result;
    public final LeastChoice leastChoice = new LeastChoice();
    public final List<AdaptiveMethod> failedMethods = new ArrayList<>();
    public final long startTime = SystemClock.elapsedRealtime();
    public AdaptiveResponse lastResponse;

    public AdaptiveJob(AdaptiveCore core, AdaptiveRequest request) {
        this.core = core;
        this.request = request;
        this.result = new AdaptiveResult(isRegistration()
                ? AdaptiveResult.AdaptiveOperation.SIGN_UP : AdaptiveResult.AdaptiveOperation.AUTH);
        this.result.sessionData = request.sessionData;
    }

    public final boolean isRegistration() {
        return Boolean.TRUE.equals(request.operation.isRegistration);
    }

    /** No request has been answered yet. */
    public final boolean isInitialState() {
        return lastResponse == null;
    }

    /** The server has ended the job, with success or not. */
    public final boolean isFinalized() {
        return lastResponse != null && result.status != AdaptiveStatus.INCOMPLETE;
    }

    /**
     * The job outlives the adaptive timeout of the SDK configuration (seconds); without one it
     * never expires.
     */
    public final boolean isExpired(Context context) {
        JsonElement timeout = AppSDKConfig.getInstance(context).get(AppSDKConfig.Key.adaptiveTimeout);
        if (timeout == null || timeout.isJsonNull() || timeout.getAsLong() <= 0) {
            return false;
        }
        return SystemClock.elapsedRealtime() - startTime > timeout.getAsLong() * 1000L;
    }

    public final AdaptiveResult getResult() {
        return result;
    }

    /** The methods the server marked as failed since the last call; each is reported once. */
    public final List<AdaptiveMethod> getFailedMethods() {
        List<AdaptiveMethod> failed = new ArrayList<>(failedMethods);
        failedMethods.clear();
        return failed;
    }

    /** The sequences of the server's last answer, in its order. */
    public final List<List<AdaptiveMethod>> getCurrentAuthSequences() {
        List<List<AdaptiveMethod>> sequences = new ArrayList<>();
        if (lastResponse != null && lastResponse.authSequences != null) {
            for (AdaptiveResponse.AuthMethods authMethods : lastResponse.authSequences.values()) {
                if (authMethods != null && authMethods.methods != null) {
                    sequences.add(authMethods.methods);
                }
            }
        }
        return sequences;
    }

    /** A method completed outside the job (quick authentication) goes with the next request. */
    public final void addCompletedMethod(AdaptiveMethod method) {
        if (request.completedMethods == null) {
            request.completedMethods = new ArrayList<>();
        }
        request.completedMethods.add(method);
        result.completedMethods.add(method);
    }

    /** The user name the server knows the session by, else the one the job was asked for. */
    public final String getUserName() {
        if (lastResponse != null && lastResponse.userNames != null && !lastResponse.userNames.isEmpty()) {
            return lastResponse.userNames.get(0);
        }
        return request.userName;
    }

    public final void updateSessionData(SessionData sessionData) {
        request.sessionData = sessionData;
        result.sessionData = sessionData;
    }

    /**
     * Starts the job on its first call (the server answers with the method sequences); then the
     * groups of the first methods of the sequences still open. Null when no sequence is left.
     */
    public final MethodsToVerify getMethods(ActivityProxy activityProxy, HashMap<String, String> options) {
        if (lastResponse == null) {
            execute(firstRequest(activityProxy, options), options);
        }
        if (lastResponse.authSequences == null || lastResponse.authSequences.isEmpty()) {
            return null;
        }
        MethodsToVerify methodsToVerify = leastChoice.getMethods(lastResponse.authSequences);
        if (methodsToVerify.methodsList.isEmpty()) {
            return null;
        }
        if (lastResponse.additionalInfo != null && lastResponse.additionalInfo.has("action")
                && !lastResponse.additionalInfo.get("action").isJsonNull()) {
            methodsToVerify.action = lastResponse.additionalInfo.get("action").getAsString();
        }
        return methodsToVerify;
    }

    /** Every sequence the server would accept for this job, without starting it. */
    public final AdaptiveResponse getSequences(HashMap<String, String> options, ActivityProxy activityProxy) {
        AdaptiveRequest all = firstRequest(activityProxy, options);
        all.option = "getAllSequences";
        try {
            return core.executeAdaptiveRequest(all, options);
        } catch (AppSDKException ex) {
            AdaptiveCore.populateErrorInfo(ex, all, null);
            throw ex;
        }
    }

    /**
     * The job's first request, with the client's message that starts the operation and the user
     * name the options give.
     */
    public final AdaptiveRequest firstRequest(ActivityProxy activityProxy, HashMap<String, String> options) {
        AdaptiveRequest first = request.clone();
        first.id = AdaptiveCore.newCorrelationId(options);
        if (options != null && options.containsKey("userName")) {
            first.userName = options.get("userName");
        }
        AppSDK2.RPData rpData = new AppSDK2.RPData().setCallerActivityProxy(activityProxy)
                .setCheckPolicy(false)
                .setRemote(false);
        AppSDKPlus.initRpDataWithExtras(rpData, options);
        AppSDK2 appSdk = new AppSDK2(activityProxy.getApplicationContext(), core.config.protocolType);
        first.message = appSdk.initOperation(isRegistration() ? AppSDK2.Operation.REG : AppSDK2.Operation.AUTH, rpData).message;
        return first;
    }

    /**
     * Verifies (or sets up) the chosen methods through the UI of the first one: the server starts
     * the method, the UI gives or updates its data until it succeeds, is cancelled or locked.
     */
    public final AdaptiveResult processMethod(ActivityProxy activityProxy, List<AdaptiveMethod> methods,
                                              HashMap<String, String> options) {
        AdaptiveMethod chosen = methods.get(0);
        if (lastResponse != null && lastResponse.authSequences != null) {
            leastChoice.updateStartedSequences(chosen, lastResponse.authSequences);
        }
        boolean registration = isRegistration();
        IMethodUI.OperationType operationType = registration
                ? IMethodUI.OperationType.REGISTRATION : IMethodUI.OperationType.AUTHENTICATION;
        IMethodUI methodUI = MethodUIFactory.getInstance().createMethodUI(activityProxy, chosen.type, options);

        AdaptiveResponse response = send(registration ? AdaptiveOperation.INIT_SETUP : AdaptiveOperation.INIT_VERIFY,
                methods, null, options);
        List<AdaptiveMethod> started = response.methods != null ? response.methods
                : response.method != null ? Collections.singletonList(response.method) : methods;

        AdaptiveMethod method = new AdaptiveMethod();
        IMethodUI.OperationState state = methodUI.getInitData(started, method, operationType);
        AdaptiveMethod last = null;
        try {
            while (true) {
                switch (state) {
                    case OP_UPDATE:
                        response = send(registration ? AdaptiveOperation.SETUP : AdaptiveOperation.VERIFY,
                                null, method, options);
                        if (response.method != null) {
                            method.copyFrom(response.method);
                            last = method;
                        }
                        if (result.status != AdaptiveStatus.INCOMPLETE) {
                            if (last != null && result.status == AdaptiveStatus.SUCCESS) {
                                result.completedMethods.add(last);
                            }
                            return result;
                        }
                        state = methodUI.getUpdateData(method);
                        break;
                    case OP_INIT:
                        state = methodUI.getInitData(Collections.singletonList(method), method, operationType);
                        break;
                    case OP_SUCCESS:
                        result.completedMethods.add(method);
                        return result;
                    case OP_LOCKED:
                        result.status = AdaptiveStatus.MAX_ATTEMPTS_REACHED;
                        return result;
                    case OP_CANCEL:
                    default:
                        send(registration ? AdaptiveOperation.CANCEL_SETUP : AdaptiveOperation.CANCEL_VERIFY,
                                null, method, options);
                        return result;
                }
            }
        } finally {
            methodUI.finish(last);
        }
    }

    /** A FIDO method set up within the job, through its method UI like any other. */
    public final AdaptiveResult processFidoReg(ActivityProxy activityProxy, AdaptiveMethod method,
                                               HashMap<String, String> options) {
        List<AdaptiveMethod> methods = new ArrayList<>();
        methods.add(method);
        return processMethod(activityProxy, methods, options);
    }

    public final AdaptiveResponse send(AdaptiveOperation operation, List<AdaptiveMethod> methods,
                                       AdaptiveMethod method, HashMap<String, String> options) {
        AdaptiveRequest next = request.clone();
        next.operation = operation;
        next.id = AdaptiveCore.newCorrelationId(options);
        next.methods = methods;
        next.method = method;
        next.message = null;
        next.option = null;
        return execute(next, options);
    }

    /**
     * Sends the request and keeps what the answer brings: sequences, session, status and the
     * methods that failed.
     */
    public final AdaptiveResponse execute(AdaptiveRequest adaptiveRequest, HashMap<String, String> options) {
        AdaptiveResponse response = null;
        try {
            response = core.executeAdaptiveRequest(adaptiveRequest, options);
        } catch (AppSDKException ex) {
            AdaptiveCore.populateErrorInfo(ex, adaptiveRequest, null);
            throw ex;
        }
        if (lastResponse == null || response.authSequences != null) {
            lastResponse = lastResponse == null ? response : merge(response);
        }
        if (response.sessionData != null) {
            request.sessionData = response.sessionData;
            result.sessionData = response.sessionData;
        }
        if (response.additionalInfo != null) {
            result.additionalInfo = response.additionalInfo;
        }
        result.status = AdaptiveStatus.fromErrorCode(response.statusCode);
        collectFailed(response.method);
        if (response.methods != null) {
            for (AdaptiveMethod m : response.methods) {
                collectFailed(m);
            }
        }
        return response;
    }

    public final AdaptiveResponse merge(AdaptiveResponse response) {
        if (response.userNames == null) {
            response.userNames = lastResponse.userNames;
        }
        return response;
    }

    public final void collectFailed(AdaptiveMethod method) {
        // A method's error code is an adaptive status code; 0 is success.
        if (method != null && method.errorCode != null && !method.errorCode.isEmpty()
                && !String.valueOf(AdaptiveStatus.SUCCESS.code).equals(method.errorCode)) {
            failedMethods.add(method);
        }
    }
}
