/*
 * Turns an out-of-band message into a completed FIDO operation in two server round trips.
 * parseMessage reads the operation's reference and kind. executeRequest asks the server at
 * primaryUrl for the FIDO request of that reference and has the client process it. It then sends
 * the client's answer back and lets the client process any final server message before returning
 * session and profile data. A REST client and URLs must be set first. Failures surface as
 * AppSDKException tagged with the stage that failed and, once a response exists, the server's
 * correlation id.
 */
package com.dorrotro.android.client.oobsdk;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.dorrotro.android.client.appsdk.AppSDK2;
import com.dorrotro.android.client.appsdk.AppSDKException;
import com.dorrotro.android.client.appsdk.ErrorInfoHelper;
import com.dorrotro.android.client.appsdk.OperationType;
import com.dorrotro.android.client.appsdk.ProtocolType;
import com.dorrotro.android.client.appsdk.ResultType;
import com.dorrotro.android.client.appsdk_plus.AppSDKPlus;
import com.dorrotro.android.client.appsdk_plus.AuthenticationData;
import com.dorrotro.android.client.appsdk_plus.ClientAPI;
import com.dorrotro.android.client.appsdk_plus.IRestClient;
import com.dorrotro.android.client.appsdk_plus.RestParams;
import com.dorrotro.android.client.appsdk_plus.RestRequest;
import com.dorrotro.android.client.appsdk_plus.RestResponse;
import com.dorrotro.android.client.utils.ActivityProxy;

import java.util.HashMap;

/**
 * Processes an out-of-band (QR code, push, app link) message: fetches the FIDO request of the
 * referenced operation from the server, runs it through the client and posts the answer back.
 */
public class OOBRequestProcessor {

    /** The content of an OOB message: the server's reference of the operation and its kind. */
    public static class OobData {
        public String refId;
        public AppSDK2.Operation operation;
    }

    public IRestClient restClient;
    public String primaryUrl;
    public String secondaryUrl;

    public OOBRequestProcessor setRestClient(IRestClient restClient) {
        this.restClient = restClient;
        return this;
    }

    public OOBRequestProcessor setURLs(String primaryUrl, String secondaryUrl) {
        this.primaryUrl = primaryUrl;
        this.secondaryUrl = secondaryUrl;
        return this;
    }

    /** Runs the message in the background and reports the result to the listener. */
    public void processMessage(ActivityProxy proxy, String message, OobReceiver.ICompletionListener completionListener, HashMap<String, String> options) {
        ProcessQRTask task = new ProcessQRTask();
        task.qrContent = message;
        task.requestProcessor = this;
        task.completionListener = completionListener;
        task.options = options;
        task.execute(proxy);
    }

    /** A message that is no JSON OOB message is an invalid QR code. */
    public OobData parseMessage(String message) {
        try {
            // Parsing through JsonParser makes malformed text fail with JsonParseException, and a
            // JSON null literal yields a null object. That case, and a missing refId or operation,
            // end up as INVALID_QR just like bad JSON.
            OobData oobData = new Gson().fromJson(JsonParser.parseString(message), OobData.class);
            if (oobData == null || oobData.refId == null || oobData.operation == null)
                throw new AppSDKException(ResultType.INVALID_QR);
            return oobData;
        } catch (JsonParseException | IllegalStateException | NullPointerException e) {
            throw new AppSDKException(ResultType.INVALID_QR, e);
        }
    }

    public AuthenticationData executeRequest(ActivityProxy proxy, OobData oobData, HashMap<String, String> options) {
        // Any operation other than OOB_REG is handled as authentication.
        boolean reg = oobData.operation == AppSDK2.Operation.OOB_REG;
        // operationType names the stage now running, and the catch block tags errors with it, so
        // it is reassigned before the finish round trip.
        OperationType operationType = reg ? OperationType.INIT_OOB_REG : OperationType.INIT_OOB_AUTH;
        RestResponse restResponse = null;
        try {
            // This params object is read back after the call for channel bindings, state cookie
            // and TLS certificate, which this code never sets itself, so the same instance must be
            // the one passed to sendRequest.
            RestParams params = new RestParams().setServerUrl(primaryUrl).setExtras(options);
            restResponse = RestResponse.fromJSON(restClient.sendRequest(new RestRequest()
                    .setOperation(operationType)
                    .setOobRefId(oobData.refId)
                    .toJSON(), params));
            // check throws for any non-success result before the message is used. A successful
            // response without a message counts as an invalid server response.
            check(restResponse);
            if (restResponse.message == null)
                throw new AppSDKException(ResultType.INVALID_SERVER_RESPONSE);

            // The receiver's client instance is reused when it has one; otherwise a new one is
            // made for both protocols.
            AppSDK2 appSDK2 = OobReceiver.instance().getAppSDK2();
            if (appSDK2 == null)
                appSDK2 = new AppSDK2(proxy.getApplicationContext(), ProtocolType.BOTH);
            // The remote flag is true only when the options hold the exact string "true" under
            // OOB_EXTRAS_REMOTE. Null options give false.
            AppSDK2.RPData rpData = AppSDKPlus.createRpData(proxy, false,
                    options != null && "true".equals(options.get(OobReceiver.OOB_EXTRAS_REMOTE)), options);
            if (params.getChannelBindings() != null)
                rpData.channelBindings = params.getChannelBindings();
            AppSDK2.ResponseData responseData = ClientAPI.check(appSDK2.process(rpData, restResponse.message));

            operationType = reg ? OperationType.FINISH_OOB_REG : OperationType.FINISH_OOB_AUTH;
            params = new RestParams()
                    .setServerUrl(primaryUrl)
                    .setStateCookie(params.getStateCookie())
                    .setTlsCert(params.getTlsCert())
                    .setExtras(options);
            // The finish request carries the client's answer and the additionalData of the first
            // response, read before restResponse is replaced. From here on, error tagging uses the
            // finish response's id.
            restResponse = RestResponse.fromJSON(restClient.sendRequest(new RestRequest()
                    .setOperation(operationType)
                    .setOobRefId(oobData.refId)
                    .setRequest(responseData.message)
                    .setAdditionalData(restResponse.additionalData)
                    .toJSON(), params));
            // A server message in the finish response goes to the client before check runs, so the
            // client sees it even when the server reports a failure. The client's result is
            // ignored.
            if (restResponse.message != null)
                appSDK2.process(rpData, restResponse.message);
            check(restResponse);

            AuthenticationData data = new AuthenticationData();
            // Session data comes from the finish round trip's params. profileData is set only when
            // the server names a user, with that name under "userName".
            data.sessionData = params.getSessionData();
            data.additionalInfo = restResponse.additionalInfo;
            data.isPlatformAuthenticator = responseData.isPlatformAuthenticator;
            if (restResponse.userName != null) {
                data.profileData = new HashMap<>();
                data.profileData.put("userName", restResponse.userName);
            }
            return data;
        } catch (AppSDKException e) {
            // The error is tagged with the stage reached. The correlation id is added only when a
            // response was parsed, so a failure during the first send carries none.
            ErrorInfoHelper.setOperationType(e, operationType);
            if (restResponse != null)
                ErrorInfoHelper.setCorrelationID(e, restResponse.id);
            throw e;
        }
    }

    /**
     * Maps any non-success result to an exception carrying the server's status code and extra
     * error info. On success it returns without effect.
     */
    public static void check(RestResponse restResponse) {
        ResultType resultType = restResponse.getResultType();
        if (resultType != ResultType.SUCCESS) {
            AppSDKException error = new AppSDKException(resultType);
            ErrorInfoHelper.setServerStatusCode(error, restResponse.statusCode);
            ErrorInfoHelper.setAdditionalErrorInfo(error, restResponse.additionalErrorInfo);
            throw error;
        }
    }
}
