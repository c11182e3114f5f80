package com.dorrotro.android.client.appsdk;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.annotations.Expose;
import com.dorrotro.android.client.appsdk.commlib.UafIntentCommClient;
import com.dorrotro.android.client.appsdk.commlib.UafLocalCommClient;
import com.dorrotro.android.client.appsdk.jsonapi.App;
import com.dorrotro.android.client.appsdk.jsonapi.Device;
import com.dorrotro.android.client.appsdk.jsonapi.Message;
import com.dorrotro.android.client.appsdk.jsonapi.QuickData;
import com.dorrotro.android.client.appsdk.jsonapi.Sdk;
import com.dorrotro.android.client.commlib.ICommunicationClient;
import com.dorrotro.android.client.commlib.ICommunicationClientResponse;
import com.dorrotro.android.client.utils.ActivityProxy;
import com.dorrotro.android.client.utils.Charsets;
import com.dorrotro.android.client.utils.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The client core: builds the messages a relying party sends to its server to start an
 * operation, and runs the server's messages through the FIDO UAF client (in this process, or
 * through the client's intent when the data is remote).
 * <p>
 * Messages between client and server are base64url JSON of {@link Message}; the UAF protocol
 * message travels in {@link Message#protocolMessage}.
 */
public class AppSDK2 {

    public static final String SDK_VERSION = "1.0";

    public enum Operation {
        REG,
        AUTH,
        DELETE_REG,
        UPDATE_REG,
        OOB_REG,
        OOB_AUTH
    }

    /**
     * What the relying party gives for one operation.
     */
    public static class RPData extends FidoIn {
        /** A dry run: the client only checks that the request could be served. */
        @Expose
        public boolean checkPolicy;

        @Expose
        public boolean qrSupported;

        /** Set when quick authentication is asked for (empty) or offered (filled). */
        @Expose
        public QuickData quickData;

        @Override
        public RPData setCallerActivityProxy(ActivityProxy callerActivityProxy) {
            super.setCallerActivityProxy(callerActivityProxy);
            return this;
        }

        public RPData setCheckPolicy(boolean checkPolicy) {
            this.checkPolicy = checkPolicy;
            this.checkPolicyOnly = checkPolicy;
            return this;
        }

        public RPData setRemote(boolean remote) {
            this.remote = remote;
            return this;
        }

        public RPData setSharedPasskeyEnabled(boolean sharedPasskeyEnabled) {
            this.sharedPasskeyEnabled = sharedPasskeyEnabled;
            return this;
        }
    }

    /**
     * The outcome of one step: its status and the message for the server.
     */
    public static class ResponseData {
        @Expose
        public ResultType status;
        @Expose
        public String message;
        @Expose
        public ProtocolType protocolFamily;
        @Expose
        public JsonObject additionalData;
        @Expose
        public AppSDKException.SubSystem subSystem;
        @Expose
        public boolean isPlatformAuthenticator;

        /**
         * A registration name from the authenticator's data ("description" or
         * "authenticatorName") and the device model; the model alone without such data.
         */
        public String generateRegName(JsonObject additionalData, Context context) {
            String authenticator = null;
            if (additionalData != null) {
                if (additionalData.has("description") && !additionalData.get("description").isJsonNull()) {
                    authenticator = additionalData.get("description").getAsString();
                } else if (additionalData.has("authenticatorName") && !additionalData.get("authenticatorName").isJsonNull()) {
                    authenticator = additionalData.get("authenticatorName").getAsString();
                }
            }
            if (authenticator == null || authenticator.isEmpty()) {
                return Build.MODEL;
            }
            return authenticator + " (" + Build.MODEL + ")";
        }
    }

    public final Context context;
    public final ProtocolType protocolType;
    public final Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();

    public AppSDK2(Context context, ProtocolType protocolType) {
        this.context = context;
        this.protocolType = protocolType;
    }

    /**
     * The message that starts the operation on the server: the operation, the protocol family,
     * this app and device, the quick authentication data and extensions the caller gave.
     */
    public ResponseData initOperation(Operation operation, RPData rpData) {
        Message message = newMessage(initOperationId(operation), rpData);
        ResponseData responseData = new ResponseData();
        responseData.status = ResultType.SUCCESS;
        responseData.protocolFamily = protocolType;
        responseData.message = encode(message);
        return responseData;
    }

    /**
     * Runs a server message through the client and returns the message to send back.
     * <ul>
     * <li>No server message: a quick authentication; the challenge is built from the quick data
     * (which must be filled) and sent as the finishing message.</li>
     * <li>A server message without a protocol message (the server's final reply): nothing to run.</li>
     * <li>Otherwise the UAF client processes the protocol message; a policy check returns no message.</li>
     * </ul>
     */
    public ResponseData process(RPData rpData, String serverMessage) {
        ResponseData responseData = new ResponseData();
        responseData.protocolFamily = ProtocolType.UAF;
        responseData.subSystem = AppSDKException.SubSystem.UAF;
        responseData.isPlatformAuthenticator = !rpData.remote;

        if (serverMessage == null) {
            if (rpData.quickData == null) {
                throw new AppSDKException(ResultType.FAILURE, "No message to process");
            }
            rpData.quickData.generateChallenge();
            Message message = newMessage(Message.OperationID.FINISH_AUTH.name(), rpData);
            message.quickAuthData = rpData.quickData.quickAuthData;
            responseData.status = ResultType.SUCCESS;
            responseData.message = encode(message);
            return responseData;
        }

        Message request = decode(serverMessage);
        if (request.protocolMessage == null) {
            responseData.status = ResultType.SUCCESS;
            return responseData;
        }

        Intent intent = new Intent("org.fidoalliance.intent.FIDO_OPERATION");
        intent.setType("application/fido.uaf_client+json");
        intent.putExtra("UAFIntentType", rpData.checkPolicy ? "CHECK_POLICY" : "UAF_OPERATION");
        JsonObject uafMessage = new JsonObject();
        uafMessage.addProperty("uafProtocolMessage", request.protocolMessage);
        intent.putExtra("message", uafMessage.toString());
        if (rpData.origin != null) {
            intent.putExtra("origin", rpData.origin);
        }
        if (rpData.channelBindings != null) {
            intent.putExtra("channelBindings", new Gson().toJson(rpData.channelBindings));
        }
        if (rpData.remote) {
            intent.putExtra("remote", true);
        }

        FidoOut fidoOut = send(rpData, intent);
        responseData.status = fidoOut.fidoStatus;
        if (fidoOut.fidoStatus != ResultType.SUCCESS || rpData.checkPolicy) {
            return responseData;
        }

        Message response = newMessage(finishOperationId(request.operation), rpData);
        response.protocolMessage = fidoOut.fidoResponse;
        responseData.message = encode(response);
        return responseData;
    }

    /**
     * A secured lock screen stands for the device's own authenticator.
     */
    public boolean hasPlatformAuthenticator(ActivityProxy activityProxy) {
        Context ctx = activityProxy != null ? activityProxy.getApplicationContext() : context;
        KeyguardManager keyguardManager = (KeyguardManager) ctx.getSystemService(Context.KEYGUARD_SERVICE);
        return keyguardManager != null && keyguardManager.isDeviceSecure();
    }

    /**
     * The client's discovery data (its version and available authenticators), or null when the
     * client gives none.
     */
    public JSONObject discover(ActivityProxy activityProxy) {
        Intent intent = new Intent("org.fidoalliance.intent.FIDO_OPERATION");
        intent.setType("application/fido.uaf_client+json");
        intent.putExtra("UAFIntentType", "DISCOVER");
        RPData rpData = new RPData().setCallerActivityProxy(activityProxy);
        FidoOut fidoOut = send(rpData, intent);
        if (fidoOut.fidoStatus != ResultType.SUCCESS || fidoOut.fidoResponse == null) {
            return null;
        }
        try {
            return new JSONObject(fidoOut.fidoResponse);
        } catch (JSONException e) {
            Logger.w("AppSDK2", "Discovery data is not JSON");
            return null;
        }
    }

    /**
     * Through the client's intent for remote data, else in this process. Both clients answer
     * before sendRequest returns.
     */
    public FidoOut send(RPData rpData, Intent intent) {
        ActivityProxy proxy = rpData.callerActivityProxy;
        ICommunicationClient client = rpData.remote
                ? new UafIntentCommClient(context, proxy)
                : new UafLocalCommClient(context, proxy);
        final FidoOut[] result = new FidoOut[1];
        client.sendRequest(null, null, intent, new ICommunicationClientResponse() {
            @Override
            public void onResponse(Object request, Object response) {
                result[0] = (FidoOut) response;
            }
        });
        if (result[0] == null) {
            FidoOut failed = new FidoOut();
            failed.fidoStatus = ResultType.FAILURE;
            return failed;
        }
        return result[0];
    }

    public Message newMessage(String operation, RPData rpData) {
        Message message = new Message();
        message.version = SDK_VERSION;
        message.operation = operation;
        message.protocol = protocolType.protocolName();
        message.sdk = new Sdk(SDK_VERSION);
        message.app = new App().computeForThisApp(context);
        message.device = Device.forThisDevice();
        message.regUsedOnThisDevice = rpData.regUsedOnThisDevice;
        if (rpData.quickData != null) {
            message.quickAuthData = rpData.quickData.quickAuthData;
        }
        if (rpData.extensions instanceof ExtensionList) {
            message.extensions = ((ExtensionList) rpData.extensions).getExtensions();
        }
        return message;
    }

    public String encode(Message message) {
        return Base64.encodeToString(gson.toJson(message).getBytes(Charsets.utf8Charset),
                Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }

    /** A message that is no base64url JSON message is a server fault. */
    public Message decode(String serverMessage) {
        try {
            String json = new String(Base64.decode(serverMessage.getBytes(Charsets.utf8Charset), Base64.URL_SAFE), Charsets.utf8Charset);
            Message message = gson.fromJson(JsonParser.parseString(json), Message.class);
            if (message == null) {
                throw new AppSDKException(ResultType.INVALID_SERVER_RESPONSE);
            }
            return message;
        } catch (IllegalArgumentException | com.google.gson.JsonParseException | IllegalStateException e) {
            throw new AppSDKException(ResultType.INVALID_SERVER_RESPONSE, e);
        }
    }

    public static String initOperationId(Operation operation) {
        switch (operation) {
            case REG: return Message.OperationID.INIT_REG.name();
            case AUTH: return Message.OperationID.INIT_AUTH.name();
            case OOB_REG: return Message.OperationID.INIT_OOB_REG.name();
            case OOB_AUTH: return Message.OperationID.INIT_OOB_AUTH.name();
            case DELETE_REG: return Message.OperationID.DELETE_REG.name();
            default: return operation.name();
        }
    }

    /** The finishing operation for the server's init operation; others are answered as they came. */
    public static String finishOperationId(String operation) {
        if (Message.OperationID.INIT_REG.name().equals(operation)) return Message.OperationID.FINISH_REG.name();
        if (Message.OperationID.INIT_AUTH.name().equals(operation)) return Message.OperationID.FINISH_AUTH.name();
        if (Message.OperationID.INIT_OOB_REG.name().equals(operation)) return Message.OperationID.FINISH_OOB_REG.name();
        if (Message.OperationID.INIT_OOB_AUTH.name().equals(operation)) return Message.OperationID.FINISH_OOB_AUTH.name();
        return operation;
    }
}
