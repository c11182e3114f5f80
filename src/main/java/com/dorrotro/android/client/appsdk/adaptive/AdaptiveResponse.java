package com.dorrotro.android.client.appsdk.adaptive;

import com.dorrotro.android.client.appsdk.AppSDKException;
import com.dorrotro.android.client.appsdk.ResultType;
import com.dorrotro.android.client.appsdk_plus.SessionData;
import com.dorrotro.android.client.appsdk_plus.SessionDataDeserializer;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * The adaptive server's answer to an {@link AdaptiveRequest}: its status, the method it asks for
 * next (or the state of the methods sent), the authentication sequences it offers by name and,
 * when the user is signed in, the session's data.
 */
public class AdaptiveResponse {

    /** One authentication sequence: the methods to pass, in order. */
    public static class AuthMethods {
        public List<AdaptiveMethod> methods;
    }

    /** The correlation id of the exchange. */
    public String id;
    public int statusCode;
    public AdaptiveMethod method;
    public List<AdaptiveMethod> methods;
    public LinkedHashMap<String, AuthMethods> authSequences;
    public SessionData sessionData;
    public List<String> userNames;
    public JsonObject additionalInfo;

    public static AdaptiveResponse fromJson(String json) {
        try {
            AdaptiveResponse response = new GsonBuilder()
                    .registerTypeAdapter(SessionData.class, new SessionDataDeserializer())
                    .create()
                    .fromJson(json, AdaptiveResponse.class);
            if (response == null) {
                throw new AppSDKException(ResultType.FAILURE, "Empty adaptive response");
            }
            return response;
        } catch (JsonParseException e) {
            throw new AppSDKException(ResultType.FAILURE, e);
        }
    }
}
