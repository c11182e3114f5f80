package com.dorrotro.android.client.appsdk_plus;

import android.content.Context;
import android.util.Base64;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.dorrotro.android.client.appsdk.AppSDK2;
import com.dorrotro.android.client.appsdk.AppSDKException;
import com.dorrotro.android.client.appsdk.ProtocolType;
import com.dorrotro.android.client.appsdk.ResultType;
import com.dorrotro.android.client.appsdk.jsonapi.Message;
import com.dorrotro.android.client.utils.ActivityProxy;
import com.dorrotro.android.client.utils.Charsets;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * AppSDKPlus's side of the client: every step that does not succeed becomes an
 * {@link AppSDKException} with the step's status.
 */
public class ClientAPI {

    public final Context context;
    public final ProtocolType protocolType;
    public final AppSDK2 appSdk;

    public ClientAPI(Context context, ProtocolType protocolType) {
        this.context = context;
        this.protocolType = protocolType;
        this.appSdk = new AppSDK2(context, protocolType);
    }

    /** The message that starts the operation on the server. */
    public String prepareRequest(AppSDK2.Operation operation, AppSDK2.RPData rpData) {
        return check(appSdk.initOperation(operation, rpData)).message;
    }

    /** Runs the server's message through the client. */
    public AppSDK2.ResponseData processMessage(AppSDK2.RPData rpData, String message) {
        return check(appSdk.process(rpData, message));
    }

    /**
     * NO_MATCH when the client lists no available authenticator; the user and relying party
     * names go with the request.
     */
    public void checkAuthPossible(ActivityProxy activityProxy, String userName, String rpName) {
        JSONObject discovery = appSdk.discover(activityProxy);
        if (discovery == null) {
            throw new AppSDKException(ResultType.NOT_INSTALLED);
        }
        JSONArray authenticators = discovery.optJSONArray("availableAuthenticators");
        if (authenticators == null || authenticators.length() == 0) {
            throw new AppSDKException(ResultType.NO_MATCH, "No authenticator for " + userName + " at " + rpName);
        }
    }

    /**
     * Deregisters this device's keys of the given authenticator (all authenticators when none
     * is named) locally, by a UAF deregistration request whose key ID is empty. Only UAF keys are
     * held here: a request for another protocol family clears nothing.
     */
    public void clearLocalRegistrations(ActivityProxy activityProxy, String authenticatorType, String protocolFamily) {
        if (protocolFamily != null && !protocolFamily.isEmpty()
                && ProtocolType.getByName(protocolFamily) != ProtocolType.UAF) {
            return;
        }
        JsonObject version = new JsonObject();
        version.addProperty("major", 1);
        version.addProperty("minor", 1);
        JsonObject header = new JsonObject();
        header.add("upv", version);
        header.addProperty("op", "Dereg");
        header.addProperty("appID", "");
        JsonObject authenticator = new JsonObject();
        authenticator.addProperty("aaid", authenticatorType == null ? "" : authenticatorType);
        authenticator.addProperty("keyID", "");
        JsonArray authenticators = new JsonArray();
        authenticators.add(authenticator);
        JsonObject request = new JsonObject();
        request.add("header", header);
        request.add("authenticators", authenticators);
        JsonArray requests = new JsonArray();
        requests.add(request);

        Message message = new Message();
        message.operation = Message.OperationID.DELETE_REG.name();
        message.protocol = ProtocolType.UAF.protocolName();
        message.protocolMessage = requests.toString();
        String encoded = Base64.encodeToString(appSdk.gson.toJson(message).getBytes(Charsets.utf8Charset),
                Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);

        AppSDK2.RPData rpData = new AppSDK2.RPData().setCallerActivityProxy(activityProxy).setRemote(false);
        processMessage(rpData, encoded);
    }

    public static AppSDK2.ResponseData check(AppSDK2.ResponseData responseData) {
        if (responseData.status != ResultType.SUCCESS) {
            throw new AppSDKException(responseData.status).setSubSystem(responseData.subSystem);
        }
        return responseData;
    }
}
