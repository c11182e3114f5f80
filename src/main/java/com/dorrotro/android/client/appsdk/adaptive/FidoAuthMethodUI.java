/*
 * Runs FIDO authentication for an adaptive method without a separate UI step. getInitData copies a
 * PENDING first method into the output method. getUpdateData passes that method's FIDO message to
 * AppSDK2.process and stores the response message back into the method's data. finish sets the
 * finished flag, after which both calls return OP_CANCEL; it also runs FIDO once on the given
 * method's message. Results other than success or cancel are raised as an AppSDKException, which
 * is tagged with the method through AdaptiveErrorInfoHelper.
 */
package com.dorrotro.android.client.appsdk.adaptive;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.dorrotro.android.client.appsdk.AppSDK2;
import com.dorrotro.android.client.appsdk.AppSDKException;
import com.dorrotro.android.client.appsdk.ProtocolType;
import com.dorrotro.android.client.appsdk_plus.AppSDKPlus;
import com.dorrotro.android.client.utils.ActivityProxy;

import java.util.HashMap;
import java.util.List;

public class FidoAuthMethodUI implements IMethodUI {

    public static final String FIDO_METHOD_TYPE = "FIDO Auth";
    public static final String FIDO_DATA_PROTOCOL_KEY = "protocol";
    public static final String FIDO_DATA_MESSAGE_KEY = "message";

    public final ActivityProxy activityProxy;
    public final HashMap params;
    /**
     * Once true, getInitData and getUpdateData return OP_CANCEL. Nothing here resets it.
     */
    public boolean finished = false;

    public FidoAuthMethodUI(ActivityProxy activityProxy, HashMap params) {
        this.activityProxy = activityProxy;
        this.params = params;
    }

    public static String getFidoMessage(AdaptiveMethod adaptiveMethod) {
        if (adaptiveMethod != null && adaptiveMethod.data != null) {
            // Round-trips the data through Gson to get a JsonObject. Null input or a missing
            // message key returns null.
            JsonObject json = new Gson().toJsonTree(adaptiveMethod.data).getAsJsonObject();
            if (json != null && json.has(FIDO_DATA_MESSAGE_KEY)) return json.get(FIDO_DATA_MESSAGE_KEY).getAsString();
        }
        return null;
    }

    public final AppSDK2.ResponseData executeFido(String fidoMessage) {
        // Builds a local, non-remote request with policy checking off. The constructor params are
        // applied by AppSDKPlus.initRpDataWithExtras.
        AppSDK2.RPData rpData = new AppSDK2.RPData()
                .setCallerActivityProxy(activityProxy)
                .setCheckPolicy(false)
                .setRemote(false);
        AppSDKPlus.initRpDataWithExtras(rpData, params);
        // A new AppSDK2 is created on every call, with ProtocolType.BOTH.
        AppSDK2 appSDK = new AppSDK2(activityProxy.getApplicationContext(), ProtocolType.BOTH);
        return appSDK.process(rpData, fidoMessage);
    }

    @Override
    public void finish(AdaptiveMethod updatedMethod) {
        finished = true;
        if (updatedMethod != null && updatedMethod.data != null) {
            // The response of this FIDO run is not used.
            executeFido(updatedMethod.data.get(FIDO_DATA_MESSAGE_KEY).getAsString());
        }
    }

    @Override
    public OperationState getInitData(List<AdaptiveMethod> selectedMethods, AdaptiveMethod outputMethod, OperationType operationType) {

        AdaptiveMethod selectedMethod = selectedMethods.get(0);
        // Only a PENDING method seen before finish is copied to outputMethod. Any other state
        // cancels.
        if (!finished && selectedMethod.state.equals("PENDING")) {
            outputMethod.copyFrom(selectedMethod);
            return OperationState.OP_UPDATE;
        } else {
            return OperationState.OP_CANCEL;
        }
    }

    @Override
    public OperationState getUpdateData(AdaptiveMethod selectedMethod) {

        if (finished) {
            return OperationState.OP_CANCEL;
        }

        switch (selectedMethod.state) {
            case "PENDING":
                String fidoMessage = getFidoMessage(selectedMethod);
                try {
                    AppSDK2.ResponseData responseData = executeFido(fidoMessage);
                    // SUCCESS replaces the method data with only the response message, and
                    // CANCELED ends with OP_CANCEL. Any other status becomes an exception that
                    // carries its additional data and subsystem.
                    switch (responseData.status) {
                        case SUCCESS:
                            JsonObject json = new JsonObject();
                            json.addProperty(FIDO_DATA_MESSAGE_KEY, responseData.message);
                            selectedMethod.data = json;
                            break;
                        case CANCELED:
                            return OperationState.OP_CANCEL;
                        default:
                            throw new AppSDKException(responseData.status)
                                    .setAdditionalData(responseData.additionalData)
                                    .setSubSystem(responseData.subSystem);
                    }
                    return OperationState.OP_UPDATE;
                } catch (AppSDKException e) {
                    // The catch covers exceptions from executeFido as well as the one thrown
                    // above. Each gets the method attached before it is rethrown.
                    AdaptiveErrorInfoHelper.setAdaptiveMethod(e, selectedMethod);
                    throw e;
                }
            // Example: SUCCEEDED gives OP_SUCCESS, and any state other than PENDING or SUCCEEDED
            // gives OP_INIT.
            case "SUCCEEDED":
                return OperationState.OP_SUCCESS;
            default:
                return OperationState.OP_INIT;
        }
    }
}
