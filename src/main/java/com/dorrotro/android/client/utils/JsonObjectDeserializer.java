/*
 * Gson deserializer for JsonObject that returns the incoming tree node itself, cast and not
 * copied. A non-object element fails with ClassCastException.
 */
package com.dorrotro.android.client.utils;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

public final class JsonObjectDeserializer implements JsonDeserializer<JsonObject> {

	@Override
	public JsonObject deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
		return (JsonObject) json;
	}
}
