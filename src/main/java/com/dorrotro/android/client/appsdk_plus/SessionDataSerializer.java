package com.dorrotro.android.client.appsdk_plus;

import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/** Writes {@link SessionData} as a plain JSON object of its named values. */
public class SessionDataSerializer implements JsonSerializer<SessionData> {
    @Override
    public JsonElement serialize(SessionData src, Type typeOfSrc, JsonSerializationContext context) {
        return context.serialize(src.getMap(), new SessionDataDeserializer$1().getType());
    }
}
