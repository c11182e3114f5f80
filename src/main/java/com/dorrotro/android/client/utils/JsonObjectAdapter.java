package com.dorrotro.android.client.utils;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

/**
 * The strict Gson builder of {@link StrictTypeAdapter} that also passes JsonObject fields through
 * as they are, in both directions.
 */
public class JsonObjectAdapter {
    public static GsonBuilder GsonBuilder() {
        return StrictTypeAdapter.GsonBuilder()
                .registerTypeAdapter(JsonObject.class, new JsonObjectSerializer())
                .registerTypeAdapter(JsonObject.class, new JsonObjectDeserializer());
    }
}
