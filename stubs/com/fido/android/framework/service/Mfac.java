// Stand-in for the FIDO vendor framework service (served by no registry here): the service's
// process-wide instance, which its ASM clients ask for a context and for configuration values by
// key. No vendor service runs here: nothing attaches a context, and the configuration says what an
// absent service means (use no remote ASM, try no client kinds).
package com.fido.android.framework.service;

import android.content.Context;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

public final class Mfac {
    private static Mfac instance;
    private final Config config = new Config();

    public static synchronized Mfac Instance() {
        if (instance == null) {
            instance = new Mfac();
        }
        return instance;
    }

    /** The service's context: none here, where no vendor service has started. */
    public Context getContext() {
        return null;
    }

    public Config getConfig() {
        return config;
    }

    /** Configuration values, read by the name of a key. */
    public static final class Config {
        private final JsonObject values = new JsonObject();

        Config() {
            values.add("useRemoteASM", new JsonPrimitive(false));
            values.add("clientOrder", new JsonArray());
        }

        /** A copy of the value of that key, or null if it has none. */
        public synchronized JsonElement get(Enum<?> key) {
            JsonElement value = values.get(key.name());
            return value == null ? null : value.deepCopy();
        }
    }
}
