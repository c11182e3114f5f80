package com.dorrotro.android.client.appsdk_plus;

import android.content.Context;
import android.util.Pair;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.dorrotro.android.client.appsdk.AppSDKException;
import com.dorrotro.android.client.appsdk.ResultType;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds the rest client a configuration names. The parameters are JSON: "type" ("oidc" for the
 * OpenID Connect client, otherwise the default one) and "sessionTypes", an object from operation
 * name to {"request": type, "response": type} with the types of {@link SessionType}. No
 * parameters give the default client with session data in the body.
 */
public class RestClientFactory {

    public static RestClientFactory instance;

    public static synchronized RestClientFactory getInstance() {
        if (instance == null) {
            instance = new RestClientFactory();
        }
        return instance;
    }

    public static synchronized void setInstance(RestClientFactory factory) {
        instance = factory;
    }

    public IRestClient createRestClient(Context context, String params) {
        HashMap<String, Pair<SessionType, SessionType>> sessionMap = new HashMap<>();
        String type = null;
        if (params != null && !params.isEmpty()) {
            try {
                JsonObject json = JsonParser.parseString(params).getAsJsonObject();
                if (json.has("type") && !json.get("type").isJsonNull()) {
                    type = json.get("type").getAsString();
                }
                if (json.has("sessionTypes") && json.get("sessionTypes").isJsonObject()) {
                    for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject("sessionTypes").entrySet()) {
                        JsonObject types = entry.getValue().getAsJsonObject();
                        sessionMap.put(entry.getKey(), new Pair<>(
                                SessionType.valueOf(types.get("request").getAsString()),
                                SessionType.valueOf(types.get("response").getAsString())));
                    }
                }
            } catch (JsonParseException | IllegalStateException | IllegalArgumentException | NullPointerException e) {
                throw new AppSDKException(ResultType.FAILURE, "Invalid rest client parameters", e);
            }
        }
        if ("oidc".equalsIgnoreCase(type)) {
            return new OidcRestClient(context, sessionMap);
        }
        return new DefaultRestClient(context, sessionMap);
    }
}
