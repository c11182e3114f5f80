/*
 * Turns a JSON object of name/value pairs into SessionData for Gson; RestResponse.fromJSON
 * registers it to read the answer's "sessionData" member.
 */
package com.dorrotro.android.client.appsdk_plus;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/** Reads {@link SessionData} from a plain JSON object of named values. */
public class SessionDataDeserializer implements JsonDeserializer<SessionData> {
    @Override
    public SessionData deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // Gson's context reads the element as a HashMap of strings, so each value arrives as a
        // string.
        HashMap<String, String> values = context.deserialize(json, new SessionDataDeserializer$1().getType());
        SessionData sessionData = new SessionData();
        // A null map still yields an empty SessionData rather than null.
        if (values != null) {
            for (Map.Entry<String, String> entry : values.entrySet()) {
                sessionData.put(entry.getKey(), entry.getValue());
            }
        }
        return sessionData;
    }
}
