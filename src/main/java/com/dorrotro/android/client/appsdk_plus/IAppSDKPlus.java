/*
 * Provides the base client for registration, authentication and transaction operations, and leaves
 * each operation abstract for a subclass to implement against an ActivityProxy. Shorter overloads
 * fill missing extras with null. Deprecated Activity overloads wrap the Activity in a proxy and
 * always finish it. The concrete operations (listing registrations, fetching or purging user data,
 * listing pending auths) share mRestClient, the mutable mAppSdkPlusConfig and mSessionKeys, and
 * report outcomes to OperationResultListener. Fragment factories hand the same config object to
 * new screens, so later changes made through setSendDiscoveryInfo reach them too.
 */
package com.dorrotro.android.client.appsdk_plus;

import android.app.Activity;
import android.content.Context;
import android.util.Base64;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.dorrotro.android.client.appsdk.AppSDKException;
import com.dorrotro.android.client.appsdk.ErrorInfoHelper;
import com.dorrotro.android.client.appsdk.OperationType;
import com.dorrotro.android.client.appsdk.ProtocolType;
import com.dorrotro.android.client.appsdk.ResultType;
import com.dorrotro.android.client.appsdk.common.DeviceIDUtil;
import com.dorrotro.android.client.appsdk.jsonapi.App;
import com.dorrotro.android.client.extension.IExtension;
import com.dorrotro.android.client.extension.IExtensionList;
import com.dorrotro.android.client.utils.ActivityProxy;
import com.dorrotro.android.client.utils.AppSDKConfig;
import com.dorrotro.android.client.utils.Charsets;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import app.registration.AppState;
import app.registration.DefaultHooks;
import app.registration.SessionDataListener;
import app.registration.TokenDeregistrationFragment;

import app.pendingauth.AppHelpers;
import app.pendingauth.PendingAuth;
import app.pendingauth.PendingAuthParser;
import app.pendingauth.PendingAuthRequester;
import app.pendingauth.PendingAuthsFragment;

import app.analytics.AnalyticsHelper;
import app.analytics.ConfigConstants;
import app.analytics.FidoManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.reflect.CharCursor;
import app.reflect.CodecStep;
import bootstrap.KeyProvider;
import bootstrap.KeyTable;
import app.reflect.SeedGenerator;
import app.reflect.StringCodec;

/**
 * Subclasses supply the twelve abstract operations; everything concrete here only forwards to them
 * or talks to mRestClient directly.
 */
public abstract class IAppSDKPlus {
    /**
     * Keys for the extras HashMap passed to operations. Several methods below read these keys as
     * string literals with the same text (correlationId, excludeAuthenticators,
     * currentDeviceOnly), so changing a constant here does not change what those methods look up.
     */
    public static final String EXTRA_KEY_RULE_SET_NAME = "ruleSetName";
    public static final String EXTRA_KEY_USER_NAME = "userName";
    public static final String EXTRA_KEY_USER_DISPLAY_NAME = "userDisplayName";
    public static final String EXTRA_KEY_CONTEXT_DATA = "contextData";
    public static final String EXTRA_KEY_QR_SUPPORTED = "qrSupported";
    public static final String EXTRA_KEY_QR_WEB_URL = "qrWebUrl";
    public static final String EXTRA_KEY_QR_TYPE = "qrType";
    public static final String EXTRA_KEY_OPTIONS = "options";
    public static final String EXTRA_KEY_EXTENSIONS = "extensions";
    public static final String EXTRA_KEY_AUTO_FIDO_AUTH = "autoFidoAuth";
    public static final String EXTRA_KEY_AUTO_REG = "autoReg";
    public static final String EXTRA_KEY_OOBREFID = "";
    public static final String EXTRA_KEY_CANCEL_PENDING_AUTH = "cancelPendingAuth";
    /**
     * A missing or empty value makes getCorrelationID generate a fresh random UUID, so each such
     * call gets its own id.
     */
    public static final String EXTRA_KEY_CORRELATION_ID = "correlationId";
    public static final String EXTRA_KEY_QUICK_DATA = "quickAuthData";
    public static final String EXTRA_KEY_QUICK_ENABLE = "quickAuthEnable";
    public static final String QUICK_AUTH_FIDO2_DATA_KEY_NAME = "dataFido2";
    public static final String EXTRA_KEY_QUICK_AUTH_DATA_KEY_NAME = "quickAuthDataKeyName";
    /**
     * Its value must be a JSON array of strings; isAuthenticatorExcluded compares each one with
     * the key taken from an authenticator's handle.
     */
    public static final String EXTRA_KEY_EXCLUDE_AUTHENTICATORS = "excludeAuthenticators";
    public static final String EXTRA_KEY_CLIENT_ID = "client_id";
    public static final String EXTRA_KEY_SCOPE = "scope";
    public static final String EXTRA_KEY_RESPONSE_TYPES = "response_types";
    public static final String EXTRA_KEY_REDIRECT_URL = "redirect_uri";
    public static final String EXTRA_KEY_STATE = "state";
    public static final String EXTRA_KEY_NONCE = "nonce";
    public static final String EXTRA_KEY_OPTION_POLICY_NAME = "policyName";
    public static final String EXTRA_KEY_SUGGEST_REG_ENABLED = "suggestRegEnabled";
    public static final String EXTRA_KEY_USE_SIGN_IN_WITH_MOBILE = "signInWithMobile";
    public static final String EXTRA_KEY_REGISTRATION_NAME = "registrationName";
    public static final String EXTRA_KEY_ASK_CREDENTIAL_NAME = "AskSecurityKeyCredentialName";
    public static final String EXTRA_KEY_USER_MEDIATION = "userMediation";
    public static final String EXTRA_KEY_SIGN_UP_EMAIL_ADDRESS = "emailAddress";
    public static final String EXTRA_KEY_SIGN_UP_PHONE_NUMBER = "phoneNumber";
    public static final String EXTRA_KEY_SIGN_UP_FULL_NAME = "fullName";
    public static final String EXTRA_KEY_SIGN_UP_FIDO = "fido";
    public static final String EXTRA_KEY_SIGN_UP_PHOTO_ID = "photoID";
    public static final String EXTRA_KEY_SIGN_UP_ENABLED = "enabled";
    public static final String EXTRA_KEY_SIGN_IN_QUICK_MODE = "signInQuickMode";
    /**
     * getPendingAuths filters by device only when this value is exactly the string "true"; "TRUE"
     * or "1" are ignored.
     */
    public static final String EXTRA_KEY_CURRENT_DEVICE_ONLY = "currentDeviceOnly";
    public static final String USER_MEDIATION_CONDITIONAL = "conditional";
    /**
     * Holds the value returned by the reflective call in the constructor, not necessarily the
     * Context passed in. It is used for device ids, config storage, listeners and the proxy
     * fallback.
     */
    public final Context mContext;
    public final AppSdkPlusConfig mAppSdkPlusConfig;
    /**
     * Stays null until setSessionKeys is called. The list reference is stored as given and read
     * again by each request, so later changes to that list by the caller show up in later
     * requests.
     */
    public List<String> mSessionKeys = null;
    /**
     * Built once in the constructor from the resolved context and config.restClientParams; every
     * request in this class goes through it.
     */
    public final IRestClient mRestClient;

    /**
     * The shorter overloads pass null for the map, so implementations must accept a null extras
     * map.
     */
    public abstract AuthenticationData register(ActivityProxy activity,SessionData sessionData,HashMap<String,String> map);

    public abstract void updateRegistration(ActivityProxy activity,SessionData sessionData,String str,RegData regData,HashMap<String,String> map);

    public abstract AuthenticationData checkRegPossible(ActivityProxy activityProxy,SessionData sessionData,HashMap<String,String> map);

    public abstract AuthenticationData authenticate(ActivityProxy activity,SessionData sessionData,HashMap<String,String> map);

    /**
     * The one-string overload passes null as the second string.
     */
    public abstract void checkAuthPossible(ActivityProxy activityProxy,String str,String str2);

    public abstract void checkAuthPossible(ActivityProxy activityProxy,SessionData sessionData,HashMap<String,String> map);

    public abstract AuthenticationData transact(ActivityProxy activity,SessionData sessionData,String str,HashMap<String,String> map);

    public abstract void checkTransPossible(ActivityProxy activityProxy,SessionData sessionData,String str,HashMap<String,String> map);

    public abstract void deleteRegistration(ActivityProxy activity,SessionData sessionData,String str,HashMap<String,String> map);

    public abstract void deleteAllRegistrations(ActivityProxy activity,SessionData sessionData,HashMap<String,String> map);

    public abstract void clearLocalRegistrations(ActivityProxy activity,String str,String str2);

    public abstract void hasPlatformAuthenticator(ActivityProxy activityProxy);

    public AuthenticationData register(ActivityProxy activity, SessionData sessionData) {
        return register(activity, sessionData, null);
    }

    /**
     * Drops the AuthenticationData returned by the three-argument form.
     */
    public void checkRegPossible(ActivityProxy activityProxy, SessionData sessionData) {
        checkRegPossible(activityProxy, sessionData, null);
    }

    public AuthenticationData authenticate(ActivityProxy activity, SessionData sessionData) {
        return authenticate(activity, sessionData, null);
    }

    public void checkAuthPossible(ActivityProxy activityProxy, String str) {
        checkAuthPossible(activityProxy, str, null);
    }

    public void checkAuthPossible(ActivityProxy activityProxy, SessionData sessionData) {
        checkAuthPossible(activityProxy, sessionData, null);
    }

    public AuthenticationData transact(ActivityProxy activity, SessionData sessionData, String str) {
        return transact(activity, sessionData, str, null);
    }

    public void checkTransPossible(ActivityProxy activityProxy, SessionData sessionData, String str) {
        checkTransPossible(activityProxy, sessionData, str, null);
    }

    public void clearLocalRegistrations(ActivityProxy activity, String str) {
        clearLocalRegistrations(activity, str, null);
    }

    /**
     * Each deprecated Activity overload builds a proxy through createActivityProxy and finishes it
     * in a finally block. The proxy is therefore released even when the abstract operation throws.
     */
    @Deprecated
    public void checkAuthPossible(Activity activity, SessionData sessionData) {
        checkAuthPossible(activity, sessionData, null);
    }

    @Deprecated
    public void checkAuthPossible(Activity activity, SessionData sessionData, HashMap<String, String> map) {
        // If activity is null, this falls back to the application context; it throws
        // IllegalArgumentException if mContext is also null.
        ActivityProxy proxy = createActivityProxy(activity);
        try {
            checkAuthPossible(proxy, sessionData, map);
        } finally {
            proxy.finish();
        }
    }

    /**
     * Forwards to the deprecated three-argument Activity form, so exactly one proxy is created and
     * finished per call.
     */
    @Deprecated
    public AuthenticationData authenticate(Activity activity, SessionData sessionData) {
        return authenticate(activity, sessionData, null);
    }

    @Deprecated
    public AuthenticationData authenticate(Activity activity, SessionData sessionData, HashMap<String, String> map) {
        ActivityProxy proxy = createActivityProxy(activity);
        try {
            return authenticate(proxy, sessionData, map);
        } finally {
            proxy.finish();
        }
    }

    @Deprecated
    public void checkAuthPossible(Activity activity, String str) {
        checkAuthPossible(activity, str, null);
    }

    @Deprecated
    public void checkAuthPossible(Activity activity, String str, String str2) {
        ActivityProxy proxy = createActivityProxy(activity);
        try {
            checkAuthPossible(proxy, str, str2);
        } finally {
            proxy.finish();
        }
    }

    /**
     * Returns nothing, although the form it calls returns AuthenticationData.
     */
    @Deprecated
    public void checkRegPossible(Activity activity, SessionData sessionData) {
        checkRegPossible(activity, sessionData, null);
    }

    @Deprecated
    public AuthenticationData checkRegPossible(Activity activity, SessionData sessionData, HashMap<String, String> map) {
        ActivityProxy proxy = createActivityProxy(activity);
        try {
            return checkRegPossible(proxy, sessionData, map);
        } finally {
            proxy.finish();
        }
    }

    @Deprecated
    public AuthenticationData register(Activity activity, SessionData sessionData) {
        return register(activity, sessionData, null);
    }

    @Deprecated
    public AuthenticationData register(Activity activity, SessionData sessionData, HashMap<String, String> map) {
        ActivityProxy proxy = createActivityProxy(activity);
        try {
            return register(proxy, sessionData, map);
        } finally {
            proxy.finish();
        }
    }

    @Deprecated
    public void updateRegistration(Activity activity, SessionData sessionData, String str, RegData regData,
            HashMap<String, String> map) {
        ActivityProxy proxy = createActivityProxy(activity);
        try {
            updateRegistration(proxy, sessionData, str, regData, map);
        } finally {
            proxy.finish();
        }
    }

    @Deprecated
    public void checkTransPossible(Activity activity, SessionData sessionData, String str) {
        checkTransPossible(activity, sessionData, str, null);
    }

    @Deprecated
    public void checkTransPossible(Activity activity, SessionData sessionData, String str, HashMap<String, String> map) {
        ActivityProxy proxy = createActivityProxy(activity);
        try {
            checkTransPossible(proxy, sessionData, str, map);
        } finally {
            proxy.finish();
        }
    }

    @Deprecated
    public AuthenticationData transact(Activity activity, SessionData sessionData, String str) {
        return transact(activity, sessionData, str, null);
    }

    @Deprecated
    public AuthenticationData transact(Activity activity, SessionData sessionData, String str, HashMap<String, String> map) {
        ActivityProxy proxy = createActivityProxy(activity);
        try {
            return transact(proxy, sessionData, str, map);
        } finally {
            proxy.finish();
        }
    }

    @Deprecated
    public void deleteRegistration(Activity activity, SessionData sessionData, String str, HashMap<String, String> map) {
        ActivityProxy proxy = createActivityProxy(activity);
        try {
            deleteRegistration(proxy, sessionData, str, map);
        } finally {
            proxy.finish();
        }
    }

    @Deprecated
    public void deleteAllRegistrations(Activity activity, SessionData sessionData, HashMap<String, String> map) {
        ActivityProxy proxy = createActivityProxy(activity);
        try {
            deleteAllRegistrations(proxy, sessionData, map);
        } finally {
            proxy.finish();
        }
    }

    @Deprecated
    public void clearLocalRegistrations(Activity activity, String str) {
        clearLocalRegistrations(activity, str, null);
    }

    @Deprecated
    public void clearLocalRegistrations(Activity activity, String str, String str2) {
        ActivityProxy proxy = createActivityProxy(activity);
        try {
            clearLocalRegistrations(proxy, str, str2);
        } finally {
            proxy.finish();
        }
    }

    @Deprecated
    public void hasPlatformAuthenticator(Activity activity) {
        ActivityProxy proxy = createActivityProxy(activity);
        try {
            hasPlatformAuthenticator(proxy);
        } finally {
            proxy.finish();
        }
    }

    /**
     * The config is assigned first, then the context is resolved, and the rest client is created
     * last. Any Throwable, including checked reflection exceptions, leaves through sneakyThrow
     * unchanged and unwrapped, even though no throws clause is declared.
     */
    public IAppSDKPlus(AppSdkPlusConfig appSdkPlusConfig, Context context) {
        try {
            this.mAppSdkPlusConfig = appSdkPlusConfig;
            // Resolve the target class and method from encoded strings and invoke it reflectively on the given context.
            short seed = (short) (SeedGenerator.seed() ^ 0xffff98e2);
            // One output code is produced per input code, so the buffer is sized to the encoded
            // text's length.
            int[] chars = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int i = 0;
            // Each input code chooses its own CodecStep, which turns it into a base value. The
            // base is shifted by a KeyTable entry, picked by cycling the index modulo the table
            // length, and then encoded again.
            while (cursor.hasNext()) {
                int code = cursor.next();
                CodecStep step = CodecStep.forChar(code);
                int base = step.decode(code);
                // Java gives + higher precedence than ^, so the key entry is XORed with (seed +
                // seed + i), not with seed alone. For i = 0 this is values[0] ^ (2 * seed), and
                // that result is added to base.
                chars[i] = step.encode((KeyTable.values[i % KeyTable.values.length] ^ seed + seed + i) + base);
                i++;
            }
            // Only the first i filled code points are used. Class.forName throws
            // ClassNotFoundException if the name does not resolve, and that exception surfaces
            // through sneakyThrow.
            Class<?> targetClass = Class.forName(new String(chars, 0, i));
            Class[] parameterTypes = new Class[0];
            Object[] arguments = new Object[0];
            // getMethod only finds public methods, inherited ones included, that take no
            // parameters. The name key is KeyProvider.key() XORed with a mask and cut to a short.
            Method method = targetClass.getMethod(StringCodec.decode("",
                    (short) (KeyProvider.key() ^ 0x5cb1)), parameterTypes);
            Object result;
            try {
                method.setAccessible(true);
                // The context must be an instance of the resolved class; otherwise invoke throws
                // IllegalArgumentException.
                result = method.invoke(context, arguments);
            } catch (InvocationTargetException e) {
                // Rethrows the target method's own exception instead of the reflection wrapper.
                throw e.getCause();
            }
            // A result that is not a Context throws ClassCastException. A null result passes the
            // cast and leaves mContext null.
            this.mContext = (Context) result;
            // Created only after mContext is set, so the client receives the resolved context
            // rather than the argument.
            this.mRestClient = RestClientFactory.getInstance().createRestClient(this.mContext, appSdkPlusConfig.restClientParams);
        } catch (Throwable thrown) {
            // sneakyThrow is declared to return RuntimeException. This lets a throw statement end
            // the catch block while the final fields stay definitely assigned; the method itself
            // never returns.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * A non-null Activity always takes priority; the application-context proxy is only a fallback.
     */
    public ActivityProxy createActivityProxy(Activity activity) {
        if (activity != null) {
            return ActivityProxy.createFromActivity(activity);
        }
        Context context = this.mContext;
        if (context != null) {
            return ActivityProxy.createFromAppContext(context, false);
        }
        throw new IllegalArgumentException("Either Activity or Context should be valid");
    }

    public void setExtensions(IExtensionList extensionList) {
        // The ArrayList<IExtension> type token tells Gson how to serialize the elements.
        // getAsJsonArray throws if the resulting tree is not an array.
        JsonArray asJsonArray = new Gson().toJsonTree(extensionList.getExtensions(), new TypeToken<ArrayList<IExtension>>() {
        }.getType()).getAsJsonArray();
        // The stored extensions belong to the AppSDKConfig instance tied to mContext, not to this
        // object.
        AppSDKConfig.getInstance(this.mContext).set(AppSDKConfig.Key.defaultExtensions, asJsonArray);
    }

    /** This device's id, the one its registrations are listed under. */
    public String getDeviceId() {
        return new DeviceIDUtil(this.mContext).getDeviceId();
    }

    @Deprecated
    public JSONArray getRegistrations(Activity activity, SessionData sessionData, HashMap<String, String> map) {
		// The Activity is ignored, and no proxy is created or finished.
		return getRegistrations(sessionData, map);
	}
	
    /**
     * Sends one LIST_REG request per ProtocolType other than BOTH and concatenates the results in
     * enum order. All requests reuse the same RestRequest, changing only its protocol family, so
     * they share one correlation id. With two families A and B, the result holds A's
     * authenticators followed by B's.
     */
    public JSONArray getRegistrations(SessionData sessionData, HashMap<String, String> map) {
        RestRequest correlationId = new RestRequest().setOperation(OperationType.LIST_REG).setCorrelationId(getCorrelationID(map));
        RestParams extras = new RestParams().setServerUrl(this.mAppSdkPlusConfig.regServerURL).setSessionData(sessionData).setSessionKeys(this.mSessionKeys).setExtras(map);
        RestResponse fromJSON = null;
        try {
            JSONArray jSONArray = new JSONArray();
            for (ProtocolType type : ProtocolType.values()) {
                if (type != ProtocolType.BOTH) {
                    // fromJSON still holds the previous family's response while the next request
                    // runs. If that request throws, the id attached below comes from the earlier
                    // response, or no id is attached when the first request fails.
                    fromJSON = RestResponse.fromJSON(this.mRestClient.sendRequest(correlationId.setProtocolFamily(type.protocolName()).toJSON(), extras));
                    addRegistrations(fromJSON.registrations, type, map, jSONArray);
                }
            }
            return jSONArray;
        } catch (AppSDKException e) {
            if (fromJSON != null) {
                ErrorInfoHelper.setCorrelationID(e, fromJSON.id);
            }
            ErrorInfoHelper.setOperationType(e, OperationType.LIST_REG);
            throw e;
        }
    }

    /**
     * Flattens each registration's authenticators into separate JSON objects, each tagged with the
     * device info string. Each object goes into both the caller's shared array and a per-family
     * array, and the per-family array goes to the listener's onComplete. A null input still
     * reports onComplete with an empty array.
     */
    public final void addRegistrations(JsonArray jsonArray, ProtocolType protocolType, HashMap extras, JSONArray jSONArray) {
        try {
            JSONArray jSONArray2 = new JSONArray();
            if (jsonArray != null) {
                Iterator<JsonElement> it = jsonArray.iterator();
                while (it.hasNext()) {
                    JsonElement next = it.next();
                    JsonObject asJsonObject = next.getAsJsonObject().getAsJsonObject("device");
                    // A registration without a device object is treated as a server error.
                    // onFailure fires before the throw, and entries already appended to the shared
                    // array from earlier registrations stay there.
                    if (asJsonObject == null) {
                        OperationResultListener.getInstance(this.mContext).onFailure(OperationResultListener.ListenerOperationType.LIST_REG, new AppSDKException(ResultType.SERVER_ERROR), extras);
                        throw new AppSDKException(ResultType.SERVER_ERROR);
                    }
                    // A device without info is labelled "UNKNOWN".
                    String asString = asJsonObject.has("info") ? asJsonObject.get("info").getAsString() : "UNKNOWN";
                    String asString2 = asJsonObject.has("") ? asJsonObject.get("").getAsString() : "UNKNOWN";
                    JsonArray asJsonArray = next.getAsJsonObject().getAsJsonArray("authenticators");
                    if (asJsonArray == null) {
                        OperationResultListener.getInstance(this.mContext).onFailure(OperationResultListener.ListenerOperationType.LIST_REG, new AppSDKException(ResultType.SERVER_ERROR), extras);
                        throw new AppSDKException(ResultType.SERVER_ERROR);
                    }
                    Iterator<JsonElement> it2 = asJsonArray.iterator();
                    while (it2.hasNext()) {
                        JsonObject asJsonObject2 = it2.next().getAsJsonObject();
                        // Every authenticator must carry a string handle: if it is absent, get
                        // returns null and getAsString throws NullPointerException.
                        if (!isAuthenticatorExcluded(asJsonObject2.get("handle").getAsString(), extras)) {
                            // Converts the Gson object to an org.json object by round-tripping
                            // through its text form.
                            JSONObject jSONObject = new JSONObject(asJsonObject2.toString());
                            jSONObject.put("info", asString);
                            jSONObject.put("", asString2);
                            jSONArray.put(jSONObject);
                            // The same JSONObject instance goes into both arrays, so changing it
                            // in one array changes it in the other.
                            jSONArray2.put(jSONObject);
                        }
                    }
                }
            }
            IOperationResultListener.OperationData operationData = new IOperationResultListener.OperationData();
            operationData.registrations = jSONArray2;
            operationData.protocolFamily = protocolType.protocolName();
            OperationResultListener.getInstance(this.mContext).onComplete(OperationResultListener.ListenerOperationType.LIST_REG, operationData, extras);
        } catch (JSONException e) {
            OperationResultListener.getInstance(this.mContext).onFailure(OperationResultListener.ListenerOperationType.LIST_REG, new AppSDKException(ResultType.SERVER_ERROR), extras);
            throw new AppSDKException(ResultType.SERVER_ERROR, e);
        }
    }

    /**
     * Returns false when extras are null or have no excludeAuthenticators entry. In that case the
     * handle is never decoded, so a malformed handle only fails when exclusions are supplied.
     */
    public static boolean isAuthenticatorExcluded(String str, HashMap extras) {
        String str2;
        if (extras == null || !extras.containsKey("excludeAuthenticators")) {
            return false;
        }
        // The handle is a Base64url-encoded JSON array; its second element is compared with the excluded entries.
        Charset utf8Charset = Charsets.utf8Charset;
        // The handle's bytes are URL-safe Base64 decoded and parsed as a JSON array, and element 1
        // becomes the key. For example, a handle decoding to ["x","k1"] yields "k1", and an
        // exclusion value of ["k1","k2"] then returns true. A bad encoding, bad JSON or an array
        // with fewer than two elements throws.
        String authenticatorKey = JsonParser.parseString(new String(Base64.decode(str.getBytes(utf8Charset), Base64.URL_SAFE),
                utf8Charset)).getAsJsonArray().get(1).getAsString();
        // A key that is present but maps to null is not an exclusion.
        if (extras.containsKey("excludeAuthenticators") && (str2 = (String) extras.get("excludeAuthenticators")) != null) {
            Iterator<JsonElement> it = JsonParser.parseString(str2).getAsJsonArray().iterator();
            while (it.hasNext()) {
                // The comparison is exact and case-sensitive.
                if (it.next().getAsString().equals(authenticatorKey)) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    @Deprecated
    public String fetchUserData(Activity activity, SessionData sessionData) {
        return fetchUserData(sessionData);
    }

    /**
     * Returns the raw response JSON as text, whatever its status code.
     */
    public String fetchUserData(SessionData sessionData) {
        return sendOperation(sessionData, OperationType.FETCH_USER_DATA);
    }

    @Deprecated
    public String purgeUserData(Activity activity, SessionData sessionData) {
        return purgeUserData(sessionData);
    }

    public String purgeUserData(SessionData sessionData) {
        return sendOperation(sessionData, OperationType.PURGE_USER_DATA);
    }

    /**
     * Posts a bare operation to the registration server with the current session keys. No
     * correlation id and no extras are set. Status 4430 for either operation, or 4000 for
     * PURGE_USER_DATA only, clears the active user's cached data and fires a DELETE_REG completion
     * with empty data and null extras. A fetch answered with 4000 clears nothing.
     */
    public final String sendOperation(SessionData sessionData, OperationType operationType) {
        RestRequest operation = new RestRequest().setOperation(operationType);
        RestParams sessionData2 = new RestParams().setServerUrl(this.mAppSdkPlusConfig.regServerURL).setSessionData(sessionData);
        List<String> list = this.mSessionKeys;
        RestParams sessionKeys = sessionData2.setSessionKeys(list);
        JsonObject sendRequest = this.mRestClient.sendRequest(operation.toJSON(), sessionKeys);
        String str = RestResponse.fromJSON(sendRequest).statusCode;
        if ("4430".equals(str) || ("4000".equals(str) && operationType == OperationType.PURGE_USER_DATA)) {
            String activeUser = AppSDKPlus.getActiveUser();
            // With no active user, the cache is left alone, but the completion event still fires.
            if (activeUser != null) {
                UserDataCache.getInstance(this.mContext).setUserData(activeUser, null);
            }
            OperationResultListener.getInstance(this.mContext).onComplete(OperationResultListener.ListenerOperationType.DELETE_REG, new IOperationResultListener.OperationData(), null);
        }
        return sendRequest.toString();
    }

    /**
     * Uses the auth server, not the registration server. It returns null rather than an empty list
     * when the response has no pendingAuths field.
     */
    public List<PendingAuth> getPendingAuths(SessionData sessionData,HashMap<String, String> map) {
        RestRequest correlationId = new RestRequest().setOperation(OperationType.LIST_OOB_AUTH).setCorrelationId(getCorrelationID(map));
        RestParams params = new RestParams().setServerUrl(this.mAppSdkPlusConfig.authServerURL).setSessionData(sessionData).setSessionKeys(this.mSessionKeys).setExtras(map);
        if (map != null && map.containsKey("currentDeviceOnly") && "true".equals(map.get("currentDeviceOnly"))) {
            // Restricts the query to this device's id and this app's name.
            correlationId.setDeviceId(new DeviceIDUtil(this.mContext).getDeviceId()).setAppName(new App().computeForThisApp(this.mContext).name);
        }
        ArrayList<PendingAuth> arrayList = null;
        RestResponse response = null;
        try {
            response = RestResponse.fromJSON(this.mRestClient.sendRequest(correlationId.toJSON(), params));
            if (response.pendingAuths != null) {
                arrayList = new ArrayList<>();
                // PendingAuthParser receives arrayList and fills it with one entry per element it
                // parses.
                response.pendingAuths.forEach(new PendingAuthParser(arrayList));
            }
            return arrayList;
        } catch (AppSDKException e) {
            // response is still null if sendRequest or fromJSON threw, so in that case no
            // correlation id is attached.
            if (response != null) {
                ErrorInfoHelper.setCorrelationID(e, response.id);
            }
            ErrorInfoHelper.setOperationType(e, OperationType.LIST_OOB_AUTH);
            throw e;
        }
    }

    public void setSendDiscoveryInfo(boolean sendDiscoveryInfo) {
        // Changes the shared config object itself, so any holder of the same config sees the
        // change, including the instances built by the fragment factories below.
        this.mAppSdkPlusConfig.sendDiscoveryInfo = sendDiscoveryInfo;
    }

    public void setSessionKeys(List<String> list) {
        this.mSessionKeys = list;
    }

    public String getCorrelationID(HashMap<String, String> map) {
        return (map == null || !map.containsKey("correlationId") || map.get("correlationId").isEmpty()) ? UUID.randomUUID().toString() : map.get("correlationId");
    }

	/**
	 * The context parameter is not used here. The null check runs again inside the class lock, so
	 * two threads racing past the first check create only one AppHelpers.
	 */
	public Fragment getPendingAuthsFragment(Context context, SessionData sessionData, HashMap<String, String> extras) {
        // Make sure the shared AppHelpers instance exists.
        if (AppHelpers.instance == null) {
            synchronized (AppHelpers.class) {
                if (AppHelpers.instance == null) {
                    AppHelpers.instance = new AppHelpers();
                }
            }
        }
        // The requester shares this object's config reference and receives the caller's extras as
        // given.
        PendingAuthRequester requester = new PendingAuthRequester(mAppSdkPlusConfig, sessionData, extras);
        return new PendingAuthsFragment(requester);
    }

    /**
     * Builds a FidoManager from the shared config, gives it a new AppSDKPlus on the application
     * context, and returns the screen that holds it.
     */
    public Fragment getRegistrationFragment(Context context, SessionData sessionData, HashMap<String, String> extras)
	{
        this.mAppSdkPlusConfig.protocolType.equals(ProtocolType.FIDO2);
        // Make sure the shared AnalyticsHelper instance exists.
        synchronized (AnalyticsHelper.class) {
            if (AnalyticsHelper.instance == null) {
                AnalyticsHelper.instance = new AnalyticsHelper();
            }
        }
        AppSdkPlusConfig appSdkPlusConfig;
        FidoManager model = new FidoManager(appSdkPlusConfig = this.mAppSdkPlusConfig, sessionData, extras);
        // The application context is used so the new instance does not keep a reference to a
        // short-lived Activity context.
        model.sdk = new AppSDKPlus(appSdkPlusConfig, context.getApplicationContext());
		// The FIDO authenticators screen is ConfigConstants; whoever opens it hands in its manager.
		ConfigConstants fragment = new ConfigConstants();
		fragment.fidoManager = model;
		return fragment;
	}
	
    public Fragment manageRegistrations(Context context, SessionData sessionData)  {
        // Passes null device attributes.
        return manageRegistrations(context, sessionData, null);
    }
	
    /**
     * Each call registers another SessionDataListener bound to a fresh AppState with
     * OperationResultListener before returning a new deregistration fragment.
     */
    public Fragment manageRegistrations(Context context, SessionData sessionData, HashMap<String, String> deviceAttributes)  {
        // Make sure the shared DefaultHooks instance exists.
        synchronized (DefaultHooks.class) {
            if (DefaultHooks.instance == null) {
                DefaultHooks.instance = new DefaultHooks();
            }
        }
        AppState appState = new AppState();
        appState.config = this.mAppSdkPlusConfig;
        appState.sessionData = sessionData;
        appState.extras = deviceAttributes;
        // The listener is added before appState.sdk is set, so it sees the AppState object that is
        // still being filled in.
        OperationResultListener.addInstance(new SessionDataListener(appState));
        appState.sdk = new AppSDKPlus(appState.config, context.getApplicationContext());
        return new TokenDeregistrationFragment(appState);
    }

    /**
     * T is inferred as an unchecked type where it is called, so a checked Throwable can be
     * rethrown unchanged without being declared. The method always throws and never returns a
     * value.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
