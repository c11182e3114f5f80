/*
 * Runs registration, authentication, transaction signing, registration deletion and update, and
 * QR-code session setup by passing messages between a local client (clientApi) and a REST server
 * (mRestClient). Authentication and registration follow the same path: the client prepares a
 * request, an init call goes to the server, the client processes the server's reply, a finish call
 * sends the result back, and the client processes the server's final message. When
 * rpData.checkPolicy is set, those two flows stop after the first local processing step and return
 * without a finish call. Each operation reports its outcome to OperationResultListener through
 * onComplete or onFailure and then rethrows any AppSDKException. Authentication and registration
 * hold KeyLock from before local processing until their finally blocks, and authentication also
 * records its phase times in the shared Tabulator.
 */
package com.dorrotro.android.client.appsdk_plus;

import android.app.Activity;
import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.dorrotro.android.client.appsdk.AppSDK2;
import com.dorrotro.android.client.appsdk.AppSDKException;
import com.dorrotro.android.client.appsdk.ErrorInfoHelper;
import com.dorrotro.android.client.appsdk.ExtensionList;
import com.dorrotro.android.client.appsdk.OperationType;
import com.dorrotro.android.client.appsdk.ProtocolType;
import com.dorrotro.android.client.appsdk.ResultType;
import com.dorrotro.android.client.appsdk.common.DeviceIDUtil;
import com.dorrotro.android.client.appsdk.jsonapi.QuickData;
import com.dorrotro.android.client.metrics.Tabulator;
import com.dorrotro.android.client.utils.ActivityProxy;
import com.dorrotro.android.client.utils.AppUtils;
import com.dorrotro.android.client.utils.KeyLock;
import com.dorrotro.android.client.utils.Logger;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Class to perform Fido registrations/authentications
 */
public class AppSDKPlus extends IAppSDKPlus {
    /**
     * Static, so one value is shared by every instance in the process rather than held per
     * instance.
     */
    public static String activeUser = null;

    public static final String ID = "id";
    public static final String INFO = "info";
    public static final String DESCRIPTION = "description";
    public static final String AUTHENTICATOR_NAME = "authenticatorName";
    public static final String HANDLE = "handle";
    /**
     * Timer names: AUTH_TIME covers a whole authentication, while INIT_AUTH_TIME and
     * FINISH_AUTH_TIME each cover one server round trip.
     */
    public static final String AUTH_TIME = "authTime";
    public static final String INIT_AUTH_TIME = "initAuthTime";
    public static final String FINISH_AUTH_TIME = "finishAuthTime";
    public static final String UNKNOWN = "UNKNOWN";
    public static final String LAST_USED_TIMESTAMP = "lastUsedTimeStamp";

    /**
     * Process-wide metrics instance; the timers and counters below are keyed by the name
     * constants.
     */
    public final Tabulator tabulator = Tabulator.getInstance();

    /**
     * Counter names bumped when an authentication fails during the init or finish phase, as told
     * apart by operationType in the catch block.
     */
    public static final String INVALID_INIT_AUTH = "invalidInitAuth";
    public static final String INVALID_FINISH_AUTH = "invalidFinishAuth";

    /**
     * Builds outgoing protocol messages and consumes server replies; it is created once in the
     * constructor and used by every operation.
     */
    public final ClientAPI clientApi;

    /**
     * Copies only the recognised extras keys onto rpData, and null extras leave rpData untouched.
     * Gson throws if "extensions" is malformed JSON or not an array.
     */
    public static void initRpDataWithExtras(AppSDK2.RPData rpData, HashMap<String, String> extras) {
        if (extras == null)
            return;
        if (extras.containsKey("userDisplayName"))
            rpData.userDisplayName = extras.get("userDisplayName");
        if (extras.containsKey("userName"))
            rpData.userName = extras.get("userName");
        // Only the exact strings "true" and "false" change qrSupported; any other value, such as
        // "TRUE", keeps the existing setting.
        if (extras.containsKey("qrSupported")){
            String qrSupported = extras.get("qrSupported");
            if (qrSupported != null){
                if (qrSupported.equals("true")){
                    rpData.qrSupported = true;
                }else if (qrSupported.equals("false")){
                    rpData.qrSupported = false;
                }
            }
        }
        if (extras.containsKey("extensions")) {
            rpData.extensions = new ExtensionList(JsonParser.parseString(extras.get("extensions")).getAsJsonArray());
        }
        // quickAuthEnable takes priority: when it is "true", a fresh QuickData is used and any
        // quickAuthData is ignored.
        if ("true".equals(extras.get("quickAuthEnable"))) {
            rpData.quickData = new QuickData();
        } else if (extras.containsKey("quickAuthData")){
            rpData.quickData = QuickData.fromJson(extras.get("quickAuthData"));
        }
        // Only the exact value "conditional" turns shared passkeys on; other values leave the
        // setting as it was.
        if ("conditional".equals(extras.get("userMediation"))) {
            rpData.setSharedPasskeyEnabled(true);
        }
    }

    /**
     * Shared builder for every entry point. checkPolicy=true makes authentication and registration
     * stop before their finish call.
     */
    public static AppSDK2.RPData createRpData(ActivityProxy activityProxy, boolean checkPolicy, boolean remote, HashMap<String, String> extras) {
        AppSDK2.RPData rpData = new AppSDK2.RPData()
                .setCallerActivityProxy(activityProxy)
                .setCheckPolicy(checkPolicy)
                .setRemote(remote);
        initRpDataWithExtras(rpData, extras);
        return rpData;
    }

    /**
     * Returns active user name
     * @return User name
     */
    public static String getActiveUser() {
        return activeUser;
    }

    /**
     * Sets the active user name for performing operations
     * @param userName User's name
     */
    public static void setActiveUser(String userName) {
        AppSDKPlus.activeUser = userName;
    }

    /**
     * Creates AppSDKPlus with the given configuration
     *
     * @param appSdkPlusConfig AppSDKPlus configuration
     */
    public AppSDKPlus(AppSdkPlusConfig appSdkPlusConfig, Context context) {
        super(appSdkPlusConfig, context);
        // A single client, built from the configured protocol type, serves all operations of this
        // instance.
        clientApi = new ClientAPI(mContext, appSdkPlusConfig.protocolType);
    }

    /**
     * @param sessionData       tokens to be send to Fido Server for AuthN/AuthZ
     * @param transactionId     transaction message to be signed
     * @param rpData            relying party data for the operation
     * @param extras            extra data to be used for authentication
     */
    public final AuthenticationData performAuthentication(SessionData sessionData, String transactionId, AppSDK2.RPData rpData, HashMap<String, String> extras) {
        // The locals start with defaults so the finish phase and the catch block can read them
        // even if the init round trip is skipped. restResponse starts as an empty object, not
        // null, so the later reads of returnURL and additionalData work without an init response.
        ClientAPI client = clientApi;
        String lastStatusCode = null;
        AuthenticationData response = new AuthenticationData();
        String tlsCert = null;
        String additionalData = null;
        List<String> stateCookie = null;
        RestResponse restResponse = new RestResponse();
        RestParams params = new RestParams();
        OperationType operationType = null;
        // Timers run only for real operations, never for policy checks.
        if (!rpData.checkPolicy)
            tabulator.startTimer(AUTH_TIME);
        try {
            String fidoReq = client.prepareRequest(AppSDK2.Operation.AUTH, rpData);
            // A null prepared request skips the init round trip entirely, and processMessage then
            // receives null as fidoReq.
            boolean initRequestMissing = fidoReq == null;
            if (!initRequestMissing) {
                operationType = OperationType.INIT_AUTH;
                RestRequest restRequest = new RestRequest()
                        .setOperation(operationType)
                        .setRequest(fidoReq)
                        .setTransactionId(transactionId)
                        .setCorrelationId(getCorrelationID(extras));

                JsonObject identReq = restRequest.toJSON();
                params = new RestParams()
                        .setServerUrl(mAppSdkPlusConfig.authServerURL)
                        .setSessionData(sessionData)
                        .setSessionKeys(mSessionKeys)
                        .setExtras(extras);
                if (!rpData.checkPolicy)
                    tabulator.startTimer(INIT_AUTH_TIME);
                // INIT_AUTH_TIME brackets only the HTTP call and its parsing.
                restResponse = RestResponse.fromJSON(mRestClient.sendRequest(identReq, params));
                if (!rpData.checkPolicy)
                    tabulator.updateMetricTime(mContext, INIT_AUTH_TIME);
                ResultType resultType = restResponse.getResultType();
                // A non-success result is thrown with the server's status code and extra info, and
                // the catch block counts it as INVALID_INIT_AUTH because operationType is still
                // INIT_AUTH.
                if (resultType != ResultType.SUCCESS) {
                    AppSDKException error = new AppSDKException(resultType);
                    ErrorInfoHelper.setServerStatusCode(error, restResponse.statusCode);
                    ErrorInfoHelper.setAdditionalErrorInfo(error, restResponse.additionalErrorInfo);
                    throw error;
                }
                // The server's message replaces the locally prepared request and becomes the input
                // to local processing.
                fidoReq = restResponse.message;

                if (fidoReq == null) {
                    throw new AppSDKException(ResultType.INVALID_SERVER_RESPONSE);
                }

                // Channel bindings are read back from params after the call and overwrite rpData's
                // only when present.
                if (params.getChannelBindings() != null) {
                    rpData.channelBindings = params.getChannelBindings();
                }
            }

            // Activation happens only for real operations, but the finally block unlocks in every
            // case, including policy checks.
            if (!rpData.checkPolicy) {
                KeyLock keyLock = KeyLock.getInstance();
                keyLock.activate();
            }

            AppSDK2.ResponseData responseData = client.processMessage(rpData, fidoReq);
            fidoReq = responseData.message;


            // A policy check ends here and returns null; success is signalled only by the absence
            // of an exception.
            if (rpData.checkPolicy) {
                response = null;
            } else {
                // The TLS cert, additional data and state cookie from the init call are carried
                // into the finish call. When the init call was skipped, all three stay null.
                if (!initRequestMissing) {
                    tlsCert = params.getTlsCert();
                    additionalData = restResponse.additionalData;
                    stateCookie = params.getStateCookie();
                }
                String url;
                try {
                    if (restResponse.returnURL != null) {
                        url = URLDecoder.decode(restResponse.returnURL, "UTF-8");
                    } else {
                        url = null;
                    }
                    if (url == null || url.isEmpty())
                        url = mAppSdkPlusConfig.authServerURL;
                } catch (UnsupportedEncodingException e) {
                    throw new AppSDKException(ResultType.INVALID_SERVER_RESPONSE, e);
                }

                // operationType is switched before the finish request is built, so any failure
                // from here on is counted as INVALID_FINISH_AUTH.
                operationType = OperationType.FINISH_AUTH;
                RestRequest restRequest = new RestRequest()
                            .setOperation(operationType)
                        .setRequest(fidoReq)
                                .setAdditionalData(additionalData)
                                .setTransactionId(transactionId);

                JsonObject finishReq = restRequest.toJSON();
                params = new RestParams()
                        .setServerUrl(url)
                        .setSessionData(sessionData)
                        .setSessionKeys(mSessionKeys)
                        .setStateCookie(stateCookie)
                        .setTlsCert(tlsCert)
                        .setExtras(extras);
                tabulator.startTimer(FINISH_AUTH_TIME);
                restResponse = RestResponse.fromJSON(mRestClient.sendRequest(finishReq, params));
                tabulator.updateMetricTime(mContext, FINISH_AUTH_TIME);

                // The server's final message is processed locally before its result type is
                // checked, so the client sees rejections too. An exception from processMessage
                // takes precedence over the server status. Here channel bindings are overwritten
                // even if null.
                String resp = restResponse.message;
                if (resp != null) {
                    rpData.channelBindings = params.getChannelBindings();
                    client.processMessage(rpData, resp);
                }

                lastStatusCode = restResponse.statusCode;
                ResultType resultType = restResponse.getResultType();
                if (resultType != ResultType.SUCCESS) {
                    AppSDKException error = new AppSDKException(resultType);
                    // Status 4402 attaches the facet id, which is null when the protocol type is
                    // BOTH.
                    if ("4402".equals(lastStatusCode)) {
                        ErrorInfoHelper.setFacetId(error, this.getFacetId());
                    }
                    ErrorInfoHelper.setServerStatusCode(error, lastStatusCode);
                    ErrorInfoHelper.setAdditionalErrorInfo(error, restResponse.additionalErrorInfo);
                    throw error;
                }

                // Quick data is returned only when the request asked for it and the server sent a
                // final message.
                if (rpData.quickData != null && resp != null) {
                    response.quickData = QuickData.fromServer(resp, mContext);
                }
                // Session data is read from the finish-call params, not from the sessionData
                // argument.
                response.sessionData = params.getSessionData();
                response.additionalInfo = restResponse.additionalInfo;

                // profileData is set only when the server returns a user name, and it then holds
                // the single key "userName".
                if (restResponse.userName != null) {
                    HashMap<String, String> profileData = new HashMap<>();
                    profileData.put("userName", restResponse.userName);
                    response.profileData = profileData;
                }

                // AUTH_TIME is recorded only on success; the finally block ends all three timers
                // whatever the outcome.
                tabulator.updateMetricTime(mContext, AUTH_TIME);
                IOperationResultListener.OperationData operationData = new IOperationResultListener.OperationData();
                operationData.protocolFamily = responseData.protocolFamily.protocolName();
                operationData.additionalInfo = response.additionalInfo;
                operationData.quickData = response.quickData;
                operationData.username = restResponse.userName;
                OperationResultListener.getInstance(mContext).onComplete(OperationResultListener.ListenerOperationType.AUTH, operationData, extras);
            }
        }catch(AppSDKException ex){
            if (operationType == OperationType.INIT_AUTH)
                tabulator.updateMetric(mContext, INVALID_INIT_AUTH);
            if (operationType == OperationType.FINISH_AUTH)
                tabulator.updateMetric(mContext, INVALID_FINISH_AUTH);
            ErrorInfoHelper.setOperationType(ex, operationType);
            // The correlation id comes from the last parsed server response, or from the empty
            // initial response if there was none.
            if (restResponse != null)
                ErrorInfoHelper.setCorrelationID(ex, restResponse.id);
            OperationResultListener.getInstance(mContext).onFailure(OperationResultListener.ListenerOperationType.AUTH, ex, extras);
            throw ex;
        }
        finally {
            KeyLock keyLock = KeyLock.getInstance();
            keyLock.unlock();

            tabulator.endTimer(INIT_AUTH_TIME);
            tabulator.endTimer(FINISH_AUTH_TIME);
            tabulator.endTimer(AUTH_TIME);
        }
        // Returns null for policy checks.
        return response;
    }


    @Override
    public void hasPlatformAuthenticator(ActivityProxy activityProxy) {
        // Success is signalled by returning normally; an absent platform authenticator throws
        // NO_MATCH.
        if (!clientApi.appSdk.hasPlatformAuthenticator(activityProxy))
            throw new AppSDKException(ResultType.NO_MATCH);
    }

    @Override
    public void checkAuthPossible(ActivityProxy activityProxy, String userName, String rpName) {
            clientApi.checkAuthPossible(activityProxy, userName, rpName);
    }

    @Override
    public AuthenticationData authenticate(ActivityProxy activityProxy, SessionData sessionData, HashMap<String, String> extras) {
        // A plain authentication without a transaction id, with checkPolicy off.
        return performAuthentication(sessionData, null, createRpData(activityProxy, false, mAppSdkPlusConfig.remote, extras), extras);
    }

    @Override
    public void checkAuthPossible(ActivityProxy activityProxy, SessionData sessionData, HashMap<String, String> extras) {
        // Runs the authentication flow as a policy check and discards the null result.
        performAuthentication(sessionData, null, createRpData(activityProxy, true, mAppSdkPlusConfig.remote, extras), extras);
    }

    /**
     * @param sessionData       tokens to be send to Fido Server for AuthN/AuthZ
     * @param rpData            relying party data for the operation
     * @param extras            extra data to be used for registration
     */
    public final AuthenticationData performRegistration(SessionData sessionData, AppSDK2.RPData rpData, HashMap<String, String> extras) {
        // Unlike authentication, the init round trip here always happens, even if prepareRequest
        // returns null.
        ClientAPI client = clientApi;
        AppSDK2.ResponseData responseData;
        AuthenticationData response = new AuthenticationData();
        RestResponse restResp = null;
        OperationType operationType = null;

        try {
            String fidoReq = client.prepareRequest(AppSDK2.Operation.REG, rpData);

            operationType = OperationType.INIT_REG;
            RestRequest restRequest = new RestRequest()
                    .setOperation(operationType)
                    .setDisplayName(rpData.userDisplayName)
                    .setCorrelationId(getCorrelationID(extras))
                    .setRequest(fidoReq);

            JsonObject initRegMessage = restRequest.toJSON();

            RestParams params = new RestParams()
                    .setServerUrl(mAppSdkPlusConfig.regServerURL)
                    .setSessionData(sessionData)
                    .setSessionKeys(mSessionKeys)
                    .setExtras(extras);
            restResp = RestResponse.fromJSON(mRestClient.sendRequest(initRegMessage, params));

            String lastStatusCode = restResp.statusCode;
            String respInitDataStr = restResp.message;
            ResultType resultType = restResp.getResultType();
            // Any init failure or a missing message is reported as SERVER_ERROR, whatever result
            // type the server gave.
            if (resultType != ResultType.SUCCESS || respInitDataStr == null) {
                AppSDKException error = new AppSDKException(ResultType.SERVER_ERROR);
                ErrorInfoHelper.setServerStatusCode(error, lastStatusCode);
                ErrorInfoHelper.setAdditionalErrorInfo(error, restResp.additionalErrorInfo);
                throw error;
            }

            // Overwritten unconditionally, so null bindings from the init call replace any earlier
            // value.
            rpData.channelBindings = params.getChannelBindings();

            if (!rpData.checkPolicy) {
                KeyLock keyLock = KeyLock.getInstance();
                keyLock.activate();
            }

            responseData = client.processMessage(rpData, respInitDataStr);
            fidoReq = responseData.message;

            // A policy check returns additionalInfo only when local processing produced additional
            // data, and otherwise returns null; no finish call is made.
            if (rpData.checkPolicy) {
                if (responseData.additionalData != null){
                    response = new AuthenticationData();
                    response.additionalInfo = responseData.additionalData;
                }else{
                    response = null;
                }
            } else {
                String regName;
                // An explicit "registrationName" extra wins; otherwise the name is generated from
                // the local response's additional data.
                if (extras != null && extras.containsKey("registrationName")) {
                    regName = extras.get("registrationName");
                } else {
                    regName = responseData.generateRegName(responseData.additionalData, mContext);
                }

                operationType = OperationType.FINISH_REG;
                restRequest = new RestRequest()
                        .setOperation(operationType)
                        .setAuthenticatorName(regName)
                            .setRequest(fidoReq);

                JsonObject finishRegMessage = restRequest.toJSON();
                // Unlike authentication, the finish call does not carry a state cookie or TLS cert
                // from the init call.
                params = new RestParams()
                        .setServerUrl(mAppSdkPlusConfig.regServerURL)
                        .setSessionData(sessionData)
                        .setSessionKeys(mSessionKeys)
                        .setExtras(extras);
                restResp = RestResponse.fromJSON(mRestClient.sendRequest(finishRegMessage, params));

                String responseData2 = restResp.message;
                // The server's final message is processed before the status check, with bindings
                // replaced only when present.
                if (responseData2 != null) {
                    if (params.getChannelBindings() != null) {
                        rpData.channelBindings = params.getChannelBindings();
                    }
                    client.processMessage(rpData, responseData2);
                }

                lastStatusCode = restResp.statusCode;
                resultType = restResp.getResultType();
                if (resultType != ResultType.SUCCESS) {
                    AppSDKException error = new AppSDKException(resultType);
                    // Status 4402 attaches the facet id, the same as in authentication.
                    if ("4402".equals(lastStatusCode)) {
                        ErrorInfoHelper.setFacetId(error, this.getFacetId());
                    }
                    ErrorInfoHelper.setServerStatusCode(error, lastStatusCode);
                    ErrorInfoHelper.setAdditionalErrorInfo(error, restResp.additionalErrorInfo);
                    throw error;
                }

                if (rpData.quickData != null && responseData2 != null) {
                    response.quickData = QuickData.fromServer(responseData2, mContext);
                }
                response.sessionData = params.getSessionData();
                response.additionalInfo = restResp.additionalInfo;
                // The authenticator kind comes from local processing and is reported to the
                // listener as "platform" or "cross-platform".
                response.isPlatformAuthenticator = responseData.isPlatformAuthenticator;
                String protocolFamily = responseData.protocolFamily.protocolName();
                IOperationResultListener.OperationData operationData = new IOperationResultListener.OperationData();
                operationData.protocolFamily = protocolFamily;
                operationData.additionalInfo = response.additionalInfo;
                operationData.quickData = response.quickData;
                operationData.authenticatorAttachment = response.isPlatformAuthenticator ? "platform" : "cross-platform";
                // For the web protocol with quick data, a default key name is written into the
                // caller's own extras map unless one is already set.
                if ("web".equals(protocolFamily) && response.quickData != null && !extras.containsKey("quickAuthDataKeyName")) {
                    extras.put("quickAuthDataKeyName", "dataFido2");
                }
                OperationResultListener.getInstance(mContext).onComplete(OperationResultListener.ListenerOperationType.REG, operationData, extras);
            }
        } catch (AppSDKException e) {
            // restResp is null when the failure happened before the init response was parsed, so
            // no correlation id is attached.
            if (restResp != null)
                ErrorInfoHelper.setCorrelationID(e, restResp.id);
            ErrorInfoHelper.setOperationType(e, operationType);
            OperationResultListener.getInstance(mContext).onFailure(OperationResultListener.ListenerOperationType.REG, e, extras);
           throw e;
        }finally {
            KeyLock keyLock = KeyLock.getInstance();
            keyLock.unlock();
        }
        return response;
    }

    @Override
    public AuthenticationData register(ActivityProxy activityProxy, SessionData sessionData, HashMap<String, String> extras) {
        return performRegistration(sessionData, createRpData(activityProxy, false, mAppSdkPlusConfig.remote, extras), extras);
    }

    @Override
    public AuthenticationData checkRegPossible(ActivityProxy activityProxy, SessionData sessionData, HashMap<String, String> extras) {
        // Returns null, or additionalInfo only, from the policy-check branch of
        // performRegistration.
        return performRegistration(sessionData, createRpData(activityProxy, true, mAppSdkPlusConfig.remote, extras), extras);
    }

    @Override
    public AuthenticationData transact(ActivityProxy activityProxy, SessionData sessionData, String messageToSign, HashMap<String, String> extras) {
        // Rejected before any work, so the listener is not notified for this argument error.
        if (messageToSign == null || messageToSign.isEmpty())
            throw new IllegalArgumentException("TransactionID could not be null or empty");
        return performAuthentication(sessionData, messageToSign, createRpData(activityProxy, false, mAppSdkPlusConfig.remote, extras), extras);
    }

    @Override
    public void checkTransPossible(ActivityProxy activityProxy, SessionData sessionData, String transactionMessage, HashMap<String, String> extras) {
        // Same argument check as transact, followed by a policy-check authentication.
        if (transactionMessage == null || transactionMessage.isEmpty())
            throw new IllegalArgumentException("TransactionID could not be null or empty");
        performAuthentication(sessionData, transactionMessage, createRpData(activityProxy, true, mAppSdkPlusConfig.remote, extras), extras);
    }

    /**
     * @param activityProxy     activity proxy for communication
     * @param sessionData       tokens to be send to Fido Server for AuthN/AuthZ
     * @param handle            handle of authenticator to be unregistered. If null or empty,
     *                          all registrations are deleted
     * @param extras            extra data to be used in the request
     */
    public final void performDeregistration(ActivityProxy activityProxy, SessionData sessionData, String handle, HashMap<String, String> extras) {
        ClientAPI client = clientApi;
        RestResponse restResponse = null;
        try {
            // No KeyLock or timers are used for deletion.
            AppSDK2.RPData rpData = createRpData(activityProxy, false, mAppSdkPlusConfig.remote, extras);
            RestRequest  restRequest = new RestRequest().setOperation(OperationType.DELETE_REG).setCorrelationId(getCorrelationID(extras));
            RestParams params = new RestParams()
                    .setServerUrl(mAppSdkPlusConfig.regServerURL)
                    .setSessionData(sessionData)
                    .setSessionKeys(mSessionKeys)
                    .setExtras(extras);
            String message = client.prepareRequest(AppSDK2.Operation.DELETE_REG, rpData);

            restRequest.setRequest(message);

            // A non-empty handle targets one registration. Otherwise a single protocol type limits
            // the deletion to that protocol family, and BOTH sends neither field.
            if (handle != null && !handle.isEmpty())
                restRequest.setHandle(handle);
            else if (!mAppSdkPlusConfig.protocolType.equals(ProtocolType.BOTH))
                restRequest.setProtocolFamily(mAppSdkPlusConfig.protocolType.protocolName());
            JsonObject delRegRequest = restRequest.toJSON();

            restResponse = RestResponse.fromJSON(mRestClient.sendRequest(delRegRequest, params));

            String responseData2 = restResponse.message;
            String lastStatusCode = restResponse.statusCode;

            // Decides from the raw status code rather than getResultType: 4430 maps to
            // SERVER_USER_NOT_FOUND, 4000 continues with local processing, and any other code maps
            // to SERVER_ERROR.
            if (lastStatusCode == null || responseData2 == null) {
                throw new AppSDKException(ResultType.INVALID_SERVER_RESPONSE);
            }
            if (lastStatusCode.equals("4430")) {
                throw new AppSDKException(ResultType.SERVER_USER_NOT_FOUND);
            }
            if (lastStatusCode.equals("4000")) {
                try {
                    client.processMessage(rpData, responseData2);
                } catch (AppSDKException e) {
                    // NOT_INSTALLED from local processing still counts as success, so the
                    // server-side deletion is reported as complete.
                    if (!e.getResultType().equals(ResultType.NOT_INSTALLED)) //do not fail if authenticator was not installed
                        throw e;
                }

                IOperationResultListener.OperationData operationData = new IOperationResultListener.OperationData();
                operationData.handle = handle;
                OperationResultListener.getInstance(mContext).onComplete(OperationResultListener.ListenerOperationType.DELETE_REG, operationData, extras);
            } else {
                throw new AppSDKException(ResultType.SERVER_ERROR);
            }
        } catch (AppSDKException e) {
            if (restResponse != null)
                ErrorInfoHelper.setCorrelationID(e, restResponse.id);
            ErrorInfoHelper.setOperationType(e, OperationType.DELETE_REG);
            OperationResultListener.getInstance(mContext).onFailure(OperationResultListener.ListenerOperationType.DELETE_REG, e, extras);
            throw e;
        }
    }

    @Override
    public void deleteRegistration(ActivityProxy activityProxy, SessionData sessionData, String handle, HashMap<String, String> extras) {
        // The check is needed because performDeregistration treats an empty handle as a request to
        // delete all registrations.
        if (handle == null || handle.isEmpty())
            throw new AppSDKException(ResultType.FAILURE, "Registration ID could not be empty");
        performDeregistration(activityProxy, sessionData, handle, extras);
    }

    @Override
    public void deleteAllRegistrations(ActivityProxy activityProxy, SessionData sessionData, HashMap<String, String> extras) {
        // A null handle makes performDeregistration send a delete-all request.
        performDeregistration(activityProxy, sessionData, null, extras);
    }

    @Override
    public void clearLocalRegistrations(ActivityProxy proxy, String authenticatorType, String protocolType) {
        clientApi.clearLocalRegistrations(proxy, authenticatorType, protocolType);
    }

    @Override
    public void updateRegistration(ActivityProxy activityProxy, SessionData sessionData, String handle, RegData regData, HashMap<String, String> extras) {
        RestResponse restResp = null;
        try {
            // regData must be non-null because toJsonArray is called on it; the protocol family is
            // sent even when the type is BOTH.
            AppSDK2.RPData rpData = createRpData(activityProxy, false, mAppSdkPlusConfig.remote, extras);
            String fidoReq = clientApi.prepareRequest(AppSDK2.Operation.UPDATE_REG, rpData);

            RestRequest restRequest = new RestRequest()
                    .setOperation(OperationType.UPDATE_REG)
                    .setRequest(fidoReq)
                    .setHandle(handle)
                    .setRegData(regData.toJsonArray())
                    .setProtocolFamily(mAppSdkPlusConfig.protocolType.protocolName())
                    .setCorrelationId(getCorrelationID(extras));

            JsonObject initRegMessage = restRequest.toJSON();
            RestParams params = new RestParams()
                    .setServerUrl(mAppSdkPlusConfig.regServerURL)
                    .setSessionData(sessionData)
                    .setSessionKeys(mSessionKeys)
                    .setExtras(extras);

            restResp = RestResponse.fromJSON(mRestClient.sendRequest(initRegMessage, params));

            ResultType resultType = restResp.getResultType();
            // Any non-success result becomes SERVER_ERROR without the server's status code; the
            // listener reports it as RENAME_REG.
            if (resultType != ResultType.SUCCESS) {
                AppSDKException error = new AppSDKException(ResultType.SERVER_ERROR);
                throw error;
            }

            IOperationResultListener.OperationData operationData = new IOperationResultListener.OperationData();
            operationData.handle = handle;
            OperationResultListener.getInstance(mContext).onComplete(OperationResultListener.ListenerOperationType.RENAME_REG, operationData, extras);
        } catch (AppSDKException e) {
            if (restResp != null)
                ErrorInfoHelper.setCorrelationID(e, restResp.id);
            ErrorInfoHelper.setOperationType(e, OperationType.UPDATE_REG);
            OperationResultListener.getInstance(mContext).onFailure(OperationResultListener.ListenerOperationType.RENAME_REG, e, extras);
            throw e;
        }
    }

    public final QRCodeSession createQRCodeSession(SessionData sessionData, AppSDK2.Operation opcode, HashMap<String, String> extras){
        OperationType operationType;
        String serverURL;
        // OOB_REG uses the registration server, and any other opcode is treated as authentication.
        if (opcode.equals(AppSDK2.Operation.OOB_REG)){
            operationType = OperationType.START_OOB_REG;
                                serverURL = mAppSdkPlusConfig.regServerURL;
        } else {
            operationType = OperationType.START_OOB_AUTH;
                                serverURL = mAppSdkPlusConfig.authServerURL;
        }
        String lastStatusCode = null;
        RestResponse restResponse = null;
        try {
            QRType qrType;
            String qrWebUrl;
            if (extras != null) {
                // QRType.valueOf needs an exact, case-sensitive constant name. An unknown value
                // throws IllegalArgumentException, which the catch below turns into INVALID_QR.
                qrType = extras.containsKey("qrType") ? QRType.valueOf(extras.get("qrType")) : null;
                qrWebUrl = extras.containsKey("qrWebUrl") ? extras.get("qrWebUrl") : null;
            } else {
                qrType = null;
                qrWebUrl = null;
            }

            RestRequest restRequest = new RestRequest()
                    .setOperation(operationType)
                    .setOobMode(true, qrType, qrWebUrl, true)
                    .setCorrelationId(getCorrelationID(extras));
            if (extras != null && extras.containsKey("oobRefId")) {
                restRequest.setOobRefId(extras.get("oobRefId"));
            }
            JsonObject request = restRequest.toJSON();

            // Unlike the other operations, extras are not passed on to the REST params here.
            RestParams params = new RestParams()
                    .setServerUrl(serverURL)
                    .setSessionData(sessionData)
                    .setSessionKeys(mSessionKeys);

            restResponse = RestResponse.fromJSON(mRestClient.sendRequest(request, params));
            lastStatusCode = restResponse.statusCode;
            ResultType resultType = restResponse.getResultType();
            if (resultType != ResultType.SUCCESS) {
                AppSDKException error = new AppSDKException(ResultType.SERVER_ERROR);
                throw error;
            }

            RestResponse.ModeResult modeResult = restResponse.modeResult;

            // The server must supply either raw data or a status handle, and in every case a QR
            // image.
            if ((modeResult.rawData == null && restResponse.oobStatusHandle == null) || modeResult.qrCode.qrImage == null) {
                Logger.e(AppSDKPlus.class.getSimpleName(), "Server Error");
                throw new AppSDKException(ResultType.SERVER_ERROR);
            }

            String oobStatusHandle = restResponse.oobStatusHandle;

            return new QRCodeSession(AppSDKPlus.this, sessionData, modeResult, opcode, oobStatusHandle, serverURL, mRestClient, extras);
        } catch (IllegalArgumentException e){
            AppSDKException error = new AppSDKException(ResultType.INVALID_QR, "Failed to create bitmap", e);
            if (restResponse != null) {
                ErrorInfoHelper.setCorrelationID(error, restResponse.id);
                ErrorInfoHelper.setAdditionalErrorInfo(error, restResponse.additionalErrorInfo);
            }
            ErrorInfoHelper.setServerStatusCode(error, lastStatusCode);
            ErrorInfoHelper.setOperationType(error, operationType);
            throw error;
        }
    }

    public QRCodeSession getQRCodeForReg(SessionData sessionData, HashMap<String, String> extras){
        return createQRCodeSession(sessionData, AppSDK2.Operation.OOB_REG, extras);
    }

    public QRCodeSession getQRCodeForAuth(SessionData sessionData, HashMap<String, String> extras){
        return createQRCodeSession(sessionData, AppSDK2.Operation.OOB_AUTH, extras);
    }

    public AppSdkPlusConfig getAppSdkPlusConfig() {
        return mAppSdkPlusConfig;
    }

    public String getDeviceId() {
        // Builds a new DeviceIDUtil on every call.
        return new DeviceIDUtil(mContext).getDeviceId();
    }


    @Deprecated
    public JSONObject discover(Activity activity)
    {
        // The temporary proxy is finished in the finally block even if discovery throws.
        ActivityProxy proxy = createActivityProxy(activity);
        try {
            return discover(proxy);
        }finally {
            proxy.finish();
        }
    }

    public JSONObject discover(ActivityProxy activityProxy)
    {
        // A null discovery result throws FAILURE; otherwise the data is logged at info level
        // before being returned.
        JSONObject res = clientApi.appSdk.discover(activityProxy);
        if (res == null)
            throw new AppSDKException(ResultType.FAILURE);
        else{
            Logger.i("AppSDKPlus", "Discovery Data: "+res);
        }
        return res;
    }

    public final String getFacetId(){
        // UAF uses a SHA1 facet id and FIDO2 uses SHA256; BOTH and any other value give null.
        switch (mAppSdkPlusConfig.protocolType){
            case UAF:
                return AppUtils.computeFacetID(mContext, null, AppUtils.Algorithm.SHA1);
            case FIDO2:
                return AppUtils.computeFacetID(mContext, null, AppUtils.Algorithm.SHA256);
            case BOTH:
            default:
                return null;
        }
    }

    /**
     * Names must match the "qrType" extra exactly, because createQRCodeSession parses it with
     * valueOf.
     */
    public enum QRType {
        APP_RP_SPECIFIC,
        APP_ANY_RP,
        UNIVERSAL_RP_SPECIFIC,
        UNIVERSAL_ANY_RP
    }
}
