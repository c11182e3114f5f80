/*
 * Gson serializer for JsonObject that returns the same object as the output tree. Gson then writes
 * its existing members unchanged, with no conversion or copy.
 */
package com.dorrotro.android.client.utils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public final class JsonObjectSerializer implements JsonSerializer<JsonObject> {

	@Override
	public JsonElement serialize(JsonObject src, Type typeOfSrc, JsonSerializationContext context) {
		return (JsonElement) src;
	}
}
