package com.dorrotro.android.client.utils;

import com.google.gson.GsonBuilder;

/**
 * The strict Gson builder of {@link StrictTypeAdapter} that also passes JsonObject fields through
 * as they are, in both directions.
 */
public class JsonObjectAdapter {
    public static GsonBuilder GsonBuilder() {
        // Gson's built-in JsonObject adapter passes JsonObject fields through as they are
        // (Gson 2.10+ refuses to override it with JsonObjectSerializer/JsonObjectDeserializer)
        return StrictTypeAdapter.GsonBuilder();
    }
}
