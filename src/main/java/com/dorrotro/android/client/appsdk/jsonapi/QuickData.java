/*
 * Carries the data a quick-authentication challenge needs. fromServer decodes a Base64 server
 * message, keeps the first authenticator's key ID and AAID along with the server's quick-auth data
 * and app ID, and serializes the result to JSON. fromJson restores that object later, and
 * generateChallenge then computes a PBKDF2-based challenge and clears the inputs it used. Gson
 * handles the JSON in both directions.
 */
package com.dorrotro.android.client.appsdk.jsonapi;

import android.content.Context;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.dorrotro.android.client.appsdk.AppSDKException;
import com.dorrotro.android.client.appsdk.ResultType;
import com.dorrotro.android.client.utils.AppUtils;
import com.dorrotro.android.client.utils.Charsets;
import com.dorrotro.android.client.utils.Logger;
import com.dorrotro.android.client.utils.PBKDF2Helper;

import java.util.Calendar;
import java.util.List;

/**
 * Helper class which parses message for quick data, encode them and retrive them as JSON
 */
public class QuickData {

    @Expose
    public String keyID;

    @Expose
    public String aaid;

    @Expose
    public QuickAuthData quickAuthData;

    @Expose
    public String appID;

    public QuickData() {
        // Starting with an empty QuickAuthData lets isNotEmpty run on a freshly constructed object
        // without a null quickAuthData.
        quickAuthData = new QuickAuthData();
    }

    /**
     * Extracts required  quick data from server message and encodes into JSON
     * @param message server message
     * @param ctx context
     * @return JSON containign encoded quick data
     */
    public static String fromServer(String message, Context ctx) {
        Server server;
        String qdStr = null;
        try {
            // The message is expected to be URL-safe Base64 of UTF-8 JSON. A decode error or
            // malformed JSON is a RuntimeException, caught below, and yields null; so does an
            // empty payload or a missing server section.
            String serverMessageJSON = new String(Base64.decode(message.getBytes(Charsets.utf8Charset), Base64.URL_SAFE), Charsets.utf8Charset);
            if (serverMessageJSON.isEmpty()) {
                return null;
            }
            Message serverMessage = new Gson().fromJson(serverMessageJSON, Message.class);

            server = serverMessage.server;
            if (server == null) {
                return null;
            }

        } catch (final RuntimeException e) {
            Logger.w("QuickData", "Failed to retrieve QuickData from message", e);
            return null;
        }
        List<Server.AuthenticatorResult> authenticatorsResult = server.authenticatorsResult;
        // A QuickData is built only when at least one authenticator result exists and the server
        // sent quick-auth data with a salt suffix; otherwise null is returned.
        if (authenticatorsResult != null && !authenticatorsResult.isEmpty()) {
            QuickAuthData quickAuthData = server.quickAuthData;
            if (quickAuthData != null && quickAuthData.saltSuffix != null) {
                QuickData qd = new QuickData();
                // An absent or empty server appID falls back to the app's SHA-1 facet ID.
                qd.appID = (server.appID == null || server.appID.isEmpty() ? AppUtils.computeFacetID(ctx, null, AppUtils.Algorithm.SHA1) : server.appID);
                // Only the first authenticator result is used; any others are ignored.
                qd.keyID = authenticatorsResult.get(0).keyID;
                qd.aaid = authenticatorsResult.get(0).aaid;
                qd.quickAuthData = server.quickAuthData;
                qdStr = qd.toJson();
            }
        }

        return qdStr;
    }

    /**
     * Converts JSON string to QuickData structure
     */
    public static QuickData fromJson(String json) {
        return new Gson().fromJson(json, QuickData.class);
    }

    /**
     * Generates challenge from saltSufix, keyID, appID
     */
    public void generateChallenge() {
        // isNotEmpty delegates to QuickAuthData, so the rule for what counts as empty lives there.
        if (!isNotEmpty())
            throw new AppSDKException(ResultType.FAILURE, "Invalid or empty quick auth data");

        // Wall-clock milliseconds feed the challenge and are also stored as clientTime below, so
        // both carry the same instant.
        Long client_time = Calendar.getInstance().getTimeInMillis();

        quickAuthData.challenge =
                PBKDF2Helper.generateChallenge(
                        client_time,
                        keyID,
                        appID,
                        quickAuthData.saltSuffix,
                        quickAuthData.algorithm.minIterations,
                        quickAuthData.keyLength);

        // minIterations moves into iterations as text, and the salt suffix, key length and
        // minIterations are cleared. The serialized object then carries the challenge, iteration
        // count and client time instead of those inputs.
        quickAuthData.algorithm.iterations = quickAuthData.algorithm.minIterations.toString();
        quickAuthData.clientTime = client_time.toString();
        quickAuthData.algorithm.minIterations = null;
        quickAuthData.keyLength = null;
        quickAuthData.saltSuffix = null;
    }

    /**
     * Converts quick data structures to JSON
     */
    public String toJson() {
        // Plain new Gson() ignores @Expose, so this writes every non-transient field, including
        // null ones only if Gson's defaults say so.
        return new Gson().toJson(this);
    }

    public boolean isNotEmpty() {
        return this.quickAuthData.isNotEmpty();
    }
}
