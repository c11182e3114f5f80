/*
 * Sends FIDO server requests as HTTP POSTs and moves session state between the caller's RestParams
 * and the wire. sendRequest drives the flow. It loads the params' session data into mSessionData
 * and adds it to the JSON body when the operation's request type is BODY. It then builds the
 * request through createRequest, which places the data as headers or a cookie in the other cases,
 * adds the stored state cookie and executes. Afterwards it writes the answer's Set-Cookie values
 * and the session data it extracted back into the same RestParams, so the next sendRequest with
 * those params carries them. getSessionType gives the (request, response) pair that every step
 * consults.
 */
package com.dorrotro.android.client.appsdk_plus;

import android.content.Context;
import android.util.Pair;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.dorrotro.android.client.appsdk.AppSDKException;
import com.dorrotro.android.client.appsdk.OperationType;
import com.dorrotro.android.client.appsdk.ResultType;
import com.dorrotro.android.client.utils.HttpClient;
import com.dorrotro.android.client.utils.Logger;

import java.io.IOException;
import java.net.MalformedURLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Posts each request as JSON to the server URL of its params. Session data goes out and comes
 * back the way the session map names for the operation (request type, response type): in the
 * JSON body ("sessionData"), as headers or as cookies; operations the map does not name use the
 * body both ways. The state cookie the server sets is carried to the next request.
 */
public class DefaultRestClient implements IRestClient {

    /**
     * Only passed to HttpClient.createInstance; the no-argument constructor leaves it null.
     */
    public Context mContext;
    /**
     * Keyed by OperationType name; first is the request direction, second the response direction.
     * A null map is allowed and means BODY both ways.
     */
    public HashMap<String, Pair<SessionType, SessionType>> mSessionMap;
    /** The session data of the request being sent. */
    public SessionData mSessionData;

    /**
     * Leaves context and session map null, so every operation falls back to BODY session data.
     */
    public DefaultRestClient() {
    }

    public DefaultRestClient(Context context, HashMap<String, Pair<SessionType, SessionType>> sessionMap) {
        this.mContext = context;
        this.mSessionMap = sessionMap;
    }

    /** The session data the next request carries. */
    public void setSessionData(SessionData sessionData) {
        // sendRequest overwrites this on every call, before createRequest reads it.
        this.mSessionData = sessionData;
    }

    public Pair<SessionType, SessionType> getSessionType(OperationType operationType) {
        Pair<SessionType, SessionType> types = null;
        if (mSessionMap != null && operationType != null) {
            types = mSessionMap.get(operationType.name());
        }
        // A null map, a null operation or an operation the map does not name all yield (BODY,
        // BODY), so a map that names one operation leaves every other one on the body.
        return types != null ? types : new Pair<>(SessionType.BODY, SessionType.BODY);
    }

    public HttpClient createRequest(String url, String jsonString, HashMap<String, String> extras, OperationType operationType) {
        HttpClient request;
        try {
            request = HttpClient.createInstance(mContext).setMethod(HttpClient.HttpMethod.POST).setUrl(url);
        } catch (MalformedURLException e) {
            // A malformed URL fails before any header is set, as FAILURE carrying the URL.
            throw new AppSDKException(ResultType.FAILURE, "Malformed URL " + url, e);
        }
        request.addHeader("Content-Type", "application/json; charset=utf-8");
        request.addHeader("Accept", "application/json");
        request.setBody(jsonString);
        // Missing or empty session data adds nothing. The BODY case also adds nothing here,
        // because sendRequest has already put the values into the JSON text passed in.
        if (mSessionData != null && mSessionData.size() > 0) {
            SessionType sessionType = getSessionType(operationType).first;
            if (sessionType == SessionType.HEADER) {
                // HEADER: one request header per session entry, named by its key.
                for (Map.Entry<String, String> entry : mSessionData.getMap().entrySet()) {
                    request.addHeader(entry.getKey(), entry.getValue());
                }
            } else if (sessionType == SessionType.COOKIE) {
                // COOKIE: all entries join into one Cookie header, e.g. {sid=abc, uid=7} gives
                // "sid=abc; uid=7", in the HashMap's iteration order.
                StringBuilder cookie = new StringBuilder();
                for (Map.Entry<String, String> entry : mSessionData.getMap().entrySet()) {
                    if (cookie.length() > 0) {
                        cookie.append("; ");
                    }
                    cookie.append(entry.getKey()).append('=').append(entry.getValue());
                }
                request.addHeader("Cookie", cookie.toString());
            }
        }
        return request;
    }

    /**
     * The session data of the answer, limited to the session keys when any are named.
     */
    public SessionData getSessionData(HttpClient request, List<String> sessionKeys, OperationType operationType) {
        SessionData sessionData = new SessionData();
        // Uses the response half of the pair, which may differ from the request half.
        SessionType sessionType = getSessionType(operationType).second;
        if (sessionType == SessionType.HEADER) {
            for (Map.Entry<String, List<String>> header : request.responseHeaders.entrySet()) {
                // Headers without a name or without values are skipped, and only the first value
                // is kept. With no session keys given, every named response header becomes session
                // data.
                if (header.getKey() != null && !header.getValue().isEmpty() && isSessionKey(sessionKeys, header.getKey())) {
                    sessionData.put(header.getKey(), header.getValue().get(0));
                }
            }
        } else if (sessionType == SessionType.COOKIE) {
            List<String> cookies = request.getHeader("Set-Cookie");
            if (cookies != null) {
                for (String cookie : cookies) {
                    // Only the name=value part before the first ';' counts: "sid=abc; Path=/"
                    // gives key "sid" and value "abc". A cookie with no '=', or one that starts
                    // with '=', is dropped.
                    String pair = cookie.split(";", 2)[0];
                    int equals = pair.indexOf('=');
                    if (equals > 0 && isSessionKey(sessionKeys, pair.substring(0, equals).trim())) {
                        sessionData.put(pair.substring(0, equals).trim(), pair.substring(equals + 1).trim());
                    }
                }
            }
        } else {
            // BODY: reads the "sessionData" object of the JSON answer and skips JSON null values.
            // A body that is not a JSON object yields empty session data.
            JsonObject body = parse(request.getResponseBody());
            if (body != null && body.has("sessionData") && body.get("sessionData").isJsonObject()) {
                for (Map.Entry<String, JsonElement> entry : body.getAsJsonObject("sessionData").entrySet()) {
                    if (!entry.getValue().isJsonNull() && isSessionKey(sessionKeys, entry.getKey())) {
                        sessionData.put(entry.getKey(), entry.getValue().getAsString());
                    }
                }
            }
        }
        // Never null; sendRequest checks size() to tell whether the server sent anything.
        return sessionData;
    }

    public static boolean isSessionKey(List<String> sessionKeys, String key) {
        // A null or empty list admits every key; otherwise the key must equal a listed name
        // exactly.
        return sessionKeys == null || sessionKeys.isEmpty() || sessionKeys.contains(key);
    }

    /**
     * A connection failure is a CONNECTION_ERROR, an answer that is no JSON object an
     * INVALID_SERVER_RESPONSE. New session data from the server replaces the params'.
     */
    @Override
    public JsonObject sendRequest(JsonObject jsonObject, RestParams restParams) {
        OperationType operationType = null;
        // Without an "operation" field the type stays null, which getSessionType maps to BODY both
        // ways.
        if (jsonObject.has("operation") && !jsonObject.get("operation").isJsonNull()) {
            operationType = OperationType.getByName(jsonObject.get("operation").getAsString());
        }
        // Must come before createRequest, which reads mSessionData to place headers or cookies.
        setSessionData(restParams.getSessionData());
        // The body is changed only for BODY requests. Any existing "sessionData" member is
        // replaced, and the caller's JsonObject is changed in place.
        if (mSessionData != null && mSessionData.size() > 0 && getSessionType(operationType).first == SessionType.BODY) {
            JsonObject session = new JsonObject();
            for (Map.Entry<String, String> entry : mSessionData.getMap().entrySet()) {
                session.addProperty(entry.getKey(), entry.getValue());
            }
            jsonObject.add("sessionData", session);
        }
        HttpClient request = createRequest(restParams.getServerUrl(), jsonObject.toString(), restParams.getExtras(), operationType);
        if (restParams.getStateCookie() != null && !restParams.getStateCookie().isEmpty()) {
            StringBuilder cookie = new StringBuilder();
            // Each stored Set-Cookie value is cut to its name=value part, so ["a=1; Path=/",
            // "b=2"] gives "a=1; b=2". This header is added alongside any session Cookie header
            // from createRequest.
            for (String value : restParams.getStateCookie()) {
                if (cookie.length() > 0) {
                    cookie.append("; ");
                }
                cookie.append(value.split(";", 2)[0]);
            }
            request.addHeader("Cookie", cookie.toString());
        }
        try {
            request.execute();
        } catch (IOException e) {
            // An I/O failure is logged with the URL and becomes CONNECTION_ERROR, leaving the
            // params untouched.
            Logger.e("DefaultRestClient", "Request to " + restParams.getServerUrl() + " failed", e);
            throw new AppSDKException(ResultType.CONNECTION_ERROR, e);
        }
        List<String> setCookie = request.getHeader("Set-Cookie");
        // Only a present Set-Cookie replaces the state cookie, so an answer without one keeps the
        // earlier cookie for the next request.
        if (setCookie != null) {
            restParams.setStateCookie(setCookie);
        }
        SessionData sessionData = getSessionData(request, restParams.getSessionKeys(), operationType);
        // Empty session data leaves the params' earlier values in place. This update and the
        // cookie update happen before the body is checked, so both persist even when the answer is
        // then rejected.
        if (sessionData != null && sessionData.size() > 0) {
            restParams.setSessionData(sessionData);
        }
        JsonObject response = parse(request.getResponseBody());
        // An empty body, malformed JSON or a non-object such as an array ends here, with the HTTP
        // code in the message.
        if (response == null) {
            throw new AppSDKException(ResultType.INVALID_SERVER_RESPONSE,
                    "HTTP " + request.getResponseCode() + " without a JSON body");
        }
        return response;
    }

    public static JsonObject parse(String body) {
        // Returns null rather than throwing: for null or empty text, for text Gson cannot parse,
        // and for JSON that is not an object, such as [1] or 42.
        if (body == null || body.isEmpty()) {
            return null;
        }
        try {
            JsonElement element = JsonParser.parseString(body);
            return element.isJsonObject() ? element.getAsJsonObject() : null;
        } catch (JsonParseException e) {
            return null;
        }
    }
}
