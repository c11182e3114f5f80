package com.dorrotro.android.client.appsdk_plus;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * The registration data a registration update sends: the name the user gave the authenticator.
 * It goes to the server as an array of name/value entries; an unset name is not sent.
 */
public final class RegData {
    public String authenticatorName;

    public JsonArray toJsonArray() {
        JsonArray array = new JsonArray();
        if (authenticatorName != null) {
            JsonObject entry = new JsonObject();
            entry.addProperty("name", "authenticatorName");
            entry.addProperty("value", authenticatorName);
            array.add(entry);
        }
        return array;
    }
}
