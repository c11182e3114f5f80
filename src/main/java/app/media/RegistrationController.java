/*
 * Loads available and registered methods from AdaptiveCore and reports results through
 * RegistrationViewModel LiveData. loadRegisteredMethods fetches the auth sequences once and caches
 * them in authSequences, then builds one MethodItem per supported type with buildMethodMap. It
 * fills each item's identifiers from getMethods and posts the list. notifyResult posts a change
 * outcome and, on SUCCESS, queues a reload. A SessionDataListener registered in the constructor
 * replaces sessionData when the SDK reports new session data, so later calls use the latest one.
 */
package app.media;

import android.content.Context;
import android.util.Pair;

import com.google.gson.JsonObject;
import com.dorrotro.android.client.appsdk.AppSDKException;
import com.dorrotro.android.client.appsdk.ResultType;
import com.dorrotro.android.client.appsdk.adaptive.AdaptiveCore;
import com.dorrotro.android.client.appsdk.adaptive.AdaptiveMethod;
import com.dorrotro.android.client.appsdk.adaptive.AdaptiveResponse;
import com.dorrotro.android.client.appsdk.adaptive.MethodUIFactory;
import com.dorrotro.android.client.appsdk_plus.AppSdkPlusConfig;
import com.dorrotro.android.client.appsdk_plus.OperationResultListener;
import com.dorrotro.android.client.appsdk_plus.SessionData;
import com.dorrotro.android.client.utils.ActivityProxy;
import com.dorrotro.android.client.utils.EventQueue;
import com.dorrotro.android.client.utils.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class RegistrationController {
    public final AppSdkPlusConfig config;
    public final HashMap extraData;
    /**
     * Null until the first successful fetch; after that it is reused by every load and not fetched
     * again here.
     */
    public HashMap authSequences;
    /**
     * Tasks for loading, registering and deleting are queued here with an ActivityProxy.
     */
    public final EventQueue eventQueue = new EventQueue();
    public SessionData sessionData;

    public RegistrationController(AppSdkPlusConfig appSdkPlusConfig, SessionData sessionData, HashMap hashMap) {
        this.sessionData = sessionData;
        this.config = appSdkPlusConfig;
        this.extraData = hashMap;
        OperationResultListener.addInstance(new SessionDataListener(this));
    }

    /**
     * Keyed by method type, so a type found in several sequences yields one item, the last one
     * put. For example, sequences [X, FIDO Auth] and [X] give one entry for X. The three named
     * types and types MethodUIFactory does not support are left out.
     */
    public static HashMap buildMethodMap(Context context, HashMap hashMap) {
        HashMap hashMap2 = new HashMap();
        Iterator iterator = hashMap.keySet().iterator();
        while (iterator.hasNext()) {
            for (AdaptiveMethod adaptiveMethod : ((AdaptiveResponse.AuthMethods) hashMap.get((String) iterator.next())).methods) {
                if (!adaptiveMethod.type.equals("FIDO Auth") && !adaptiveMethod.type.equals("FIDO OOB Auth") && !adaptiveMethod.type.equals("External Auth") && MethodUIFactory.getInstance().isSupported(adaptiveMethod.type)) {
                    MethodItem methodItem = new MethodItem();
                    methodItem.method = adaptiveMethod;
                    methodItem.instructions = MethodUIFactory.getInstance().getInstructions(adaptiveMethod.type, context);
                    methodItem.identifiers = new ArrayList();
                    hashMap2.put(adaptiveMethod.type, methodItem);
                }
            }
        }
        return hashMap2;
    }

    public final void loadRegisteredMethods(ActivityProxy activityProxy, RegistrationViewModel registrationViewModel) {
        Context applicationContext = activityProxy.getApplicationContext();
        try {
            try {
                AdaptiveCore adaptiveCore = new AdaptiveCore(applicationContext, this.config);
                // An empty or missing sequence set throws FAILURE, which the catch below turns
                // into an empty list.
                if (this.authSequences == null) {
                    AdaptiveResponse allSequences = adaptiveCore.getAllSequences(null, activityProxy, this.sessionData);
                    HashMap<String, AdaptiveResponse.AuthMethods> hashMap2;
                    if (allSequences == null || (hashMap2 = allSequences.authSequences) == null || hashMap2.isEmpty()) {
                        throw new AppSDKException(ResultType.FAILURE, "No Policy found");
                    }
                    this.authSequences = allSequences.authSequences;
                }
                // Rebuilt on each load so identifiers from earlier loads do not pile up in the
                // cached items.
                HashMap buildMethodMap = buildMethodMap(applicationContext, this.authSequences);
                List<AdaptiveMethod> methods = adaptiveCore.getMethods(this.sessionData, this.extraData);
                // With no registrable types an empty list is posted and the registered methods are
                // ignored.
                if (buildMethodMap.isEmpty()) {
                    registrationViewModel.methodsLiveData.postValue(new MethodsResult(new ArrayList()));
                    return;
                }
                if (methods != null) {
                    for (AdaptiveMethod adaptiveMethod : methods) {
                        // Registered methods whose type has no item are skipped; those without an
                        // "identifier" field add nothing, so their item still shows as not
                        // registered.
                        MethodItem methodItem = (MethodItem) buildMethodMap.get(adaptiveMethod.type);
                        if (methodItem != null) {
                            JsonObject jsonObject = adaptiveMethod.data;
                            if (jsonObject != null && jsonObject.has("identifier")) {
                                methodItem.identifiers.add(adaptiveMethod.data.get("identifier").getAsString());
                            }
                        }
                    }
                }
                // The order of rows follows HashMap.values(), which is not a fixed order.
                registrationViewModel.methodsLiveData.postValue(new MethodsResult(new ArrayList(buildMethodMap.values())));
            } catch (AppSDKException e) {
                Logger.e("RegistrationController", "Error getting registered methods", e);
                ArrayList arrayList = new ArrayList();
                e.getResultType();
                e.getResultType().getErrorMessage(applicationContext);
                registrationViewModel.methodsLiveData.postValue(new MethodsResult(arrayList));
            }
        } catch (RuntimeException unused) {
            ArrayList arrayList2 = new ArrayList();
            ResultType resultType = ResultType.FAILURE;
            resultType.getRegErrorMessage(activityProxy.getApplicationContext());
            registrationViewModel.methodsLiveData.postValue(new MethodsResult(arrayList2));
        }
    }

    /**
     * str is the message to toast, null for success; a SUCCESS also queues a reload (selector 1)
     * so the list shows the change.
     */
    public final void notifyResult(ActivityProxy activityProxy, RegistrationViewModel registrationViewModel, ResultType resultType, String str) {
        if (resultType == ResultType.SUCCESS) {
            RegisteredMethodsTask registeredMethodsTask = new RegisteredMethodsTask(this, activityProxy, registrationViewModel, 1);
            EventQueue eventQueue = this.eventQueue;
            eventQueue.triggerEvent(activityProxy, registeredMethodsTask);
        }
        registrationViewModel.resultLiveData.postValue(new Pair<>(resultType, str));
    }
}
