/*
 * Adapts an external authentication method to the MethodUI flow. getInitDataUI takes the first
 * selected method, reads optional verification data from its JSON, and passes the userName
 * parameter and that data to the live data callback. The app answers through processCredential,
 * which writes the credential into the method's data and reports an update. getUpdateDataUI maps
 * the server state to an operation state, and finish always reports a cancel.
 */
package com.dorrotro.android.client.appsdk.adaptive;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;

/**
 * Adaptive Method implementation of external authentication UI
 */

public class ExternalAuthMethodUI extends MethodUI {

    /**
     * JSON key in the method data whose string value is handed to onGetCredential.
     */
    public static final String USER_VERIFICATION_KEY = "userVerificationData";

    public final String EXTERNAL_METHOD_TYPE;
    public final String EXTERNAL_METHOD_NAME;
    public final HashMap externalParams;
    public IExternalAuthLiveData liveData;
    /**
     * Set by getInitDataUI. processCredential reports a cancel while it is still null.
     */
    public AdaptiveMethod adaptiveMethod;

    public ExternalAuthMethodUI(String externalMethodType, String externalMethodName, HashMap<String, String> params) {
        super();
        this.EXTERNAL_METHOD_TYPE = externalMethodType;
        this.EXTERNAL_METHOD_NAME = externalMethodName;
        this.externalParams = params;
    }

    public ExternalAuthMethodUI setLiveData(IExternalAuthLiveData liveData) {
        this.liveData = liveData;
        return this;
    }

    @Override
    public void finish(AdaptiveMethod updatedMethod) {
        onUICompleted(updatedMethod, IMethodUI.OperationState.OP_CANCEL);
    }

    @Override
    public void getInitDataUI(List<AdaptiveMethod> selectedMethods) {
        //retrieve user verification data, if exists
        String verificationData = null;

        // Only the first selected method is used. An empty list throws IndexOutOfBoundsException.
        adaptiveMethod = selectedMethods.get(0);

        // Null data or a missing key leaves verificationData null.
        if (adaptiveMethod.data != null && adaptiveMethod.data.has(USER_VERIFICATION_KEY)) {
            verificationData = adaptiveMethod.data.get(USER_VERIFICATION_KEY).getAsString();
        }

        //fire callback
        liveData.onGetCredential((String) externalParams.get("userName"), verificationData);
    }

    @Override
    public void getUpdateDataUI(AdaptiveMethod updatedMethod) {
        // Example: PENDING gives OP_UPDATE, SUCCEEDED gives OP_SUCCESS, and any other state, such
        // as FAILED, gives OP_INIT.
        switch (updatedMethod.state) {
            case "PENDING":
                onUICompleted(updatedMethod, IMethodUI.OperationState.OP_UPDATE);
                break;
            case "SUCCEEDED":
                onUICompleted(updatedMethod, IMethodUI.OperationState.OP_SUCCESS);
                break;
            default:
                onUICompleted(updatedMethod, IMethodUI.OperationState.OP_INIT);
        }
    }

    public void processCredential(String credential) {
        if (adaptiveMethod == null) {
            //no method to update
            onUICompleted(null, IMethodUI.OperationState.OP_CANCEL);
        } else {
            JsonObject json = new JsonObject();
            json.addProperty("credential", credential);
            // Replaces the whole data object, so earlier fields such as the verification data are
            // not sent back.
            adaptiveMethod.data = json;
            onUICompleted(adaptiveMethod, IMethodUI.OperationState.OP_UPDATE);
        }
    }
}
