/*
 * Builds a process-wide JSON configuration in two layers: a default JSON file read from the app's
 * assets, then a JSON raw resource whose top-level keys replace the defaults, except pinConfig,
 * whose fields are merged into the default object. The Android objects are reached through
 * reflective calls on the context, with InvocationTargetException unwrapped so the real cause
 * reaches the handlers. Reads and writes are synchronized, and get and set exchange copies of the
 * stored elements.
 */
package com.dorrotro.android.client.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class AppSDKConfig {
    /**
     * Constant names are used verbatim as JSON property names through name().
     */
    public enum Key {
        usePreloadedOnly,
        useAidlService,
        customClient,
        sendPlayIntegrity,
        sendLocation,
        sendMetrics,
        sendWifiSSID,
        sendKSAttestation,
        sendJailBreakRiskSignal,
        asmSelectionEnabled,
        allowedSslProtocols,
        clientOrder,
        duplicateAuthenticatorSets,
        multiProtocolSupport,
        customExtensions,
        asmFixes,
        sendFakeUVI,
        pinConfig,
        allowedBrowsers,
        startOnNotification,
        requestTimeout,
        enableRsa,
        expireKeysIn2038,
        strictUpv10,
        defaultExtensions,
        fingerprintUI,
        pinSha256Only,
        useRemoteASM,
        conformanceTestEnabled,
        publicSuffixList,
        fido2ExcludeCredentials,
        keyguardValidityDuration,
        inactivityTimeout,
        adaptiveTimeout,
        otpConfig,
        metricConfig,
        maxLengthTransactionText}

    public final JsonObject config;

    public synchronized JsonElement get(Key key) {
        JsonElement res = config.get(key.name());
        // Serializing and reparsing returns a deep copy, so changes the caller makes to the result
        // do not reach config; a missing key gives null.
        return res == null ? null : JsonParser.parseString(res.toString());
    }

    public synchronized void set(Key key, JsonElement value) {
        // A null value is stored by JsonObject.add as JsonNull, so a later get of that key returns
        // JsonNull rather than null.
        putValue(key.name(), value == null ? null : JsonParser.parseString(value.toString()));
    }

    public synchronized JsonElement get(String key) {
        JsonElement res = config.get(key);
        return res == null ? null : JsonParser.parseString(res.toString());
    }

    public synchronized void set(String key, JsonElement value) {
        putValue(key, value == null ? null : JsonParser.parseString(value.toString()));
    }

    public static AppSDKConfig instance;
    /**
     * Lazily creates one shared instance; the context of the first call decides its content and
     * later contexts are ignored.
     */
    public synchronized static AppSDKConfig getInstance(Context context) {
        if (instance == null) {
            instance = new AppSDKConfig(context);
        }
        return instance;
    }

    public AppSDKConfig(Context context) {
        try {
            String TAG = "";
            config = new JsonObject();
            try {
                Method assetManagerGetter = Class.forName("").getMethod("");
                Object assetManagerObject;
                try {
                    assetManagerGetter.setAccessible(true);
                    assetManagerObject = assetManagerGetter.invoke(context);
                } catch (InvocationTargetException e) {
                    // Unwrapping lets an IOException thrown by the target reach the IOException
                    // handler below instead of the outer catch.
                    throw e.getCause();
                }
                AssetManager assetManager = (AssetManager) assetManagerObject;
                String defaultConfigFile = "";
                Class<?> streamOpenerClass = Class.forName("");
                Class<?>[] openParameterTypes = {Class.forName(""), Class.forName("")};
                Method openMethod = streamOpenerClass.getDeclaredMethod("", openParameterTypes);
                Object streamObject;
                try {
                    openMethod.setAccessible(true);
                    streamObject = openMethod.invoke(null, assetManager, defaultConfigFile);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                InputStream stream = (InputStream) streamObject;
                byte[] buffer = new byte[stream.available()];
                stream.read(buffer);
                stream.close();
                // A top-level value that is not an object throws ClassCastException, which is not
                // caught here and goes to the outer catch.
                JsonObject obj = (JsonObject) JsonParser.parseString(new String(buffer, StandardCharsets.UTF_8));
                // These entries form the defaults that the raw resource may override.
                for (Map.Entry<String, JsonElement> ent : obj.entrySet()) {
                    config.add(ent.getKey(), ent.getValue());
                }
            } catch (IOException | JsonParseException e) {
                // A missing or malformed defaults file is only logged; the constructor goes on
                // with an empty config.
                Logger.w(TAG, "");
            }

            String closeErrorMessage = "";
            String infoTag = "";
            InputStreamReader reader;
            try {
                Method resourcesGetter = Class.forName("").getMethod("");
                Object resourcesObject;
                try {
                    resourcesGetter.setAccessible(true);
                    resourcesObject = resourcesGetter.invoke(context);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                Resources resources = (Resources) resourcesObject;
                String configFunc = "";
                String configType = "";
                Method packageGetter = Class.forName("").getMethod("");
                Object packageObject;
                try {
                    packageGetter.setAccessible(true);
                    packageObject = packageGetter.invoke(context);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                String configPackage = (String) packageObject;
                // getIdentifier returns 0 for a missing resource, and openRawResource then throws
                // Resources.NotFoundException.
                reader = new InputStreamReader(
                        resources.openRawResource(resources.getIdentifier(configFunc, configType, configPackage)),
                        Charsets.utf8Charset);
            } catch (Resources.NotFoundException e) {
                Logger.w(TAG, "");
                // Without the resource the instance keeps only the asset defaults.
                return;
            }

            try {
                JsonObject obj = (JsonObject) JsonParser.parseReader(reader);
                Logger.i(infoTag, "");
                for (Map.Entry<String, JsonElement> ent : obj.entrySet()) {
                    String key = ent.getKey();
                    JsonElement value = ent.getValue();
                    // Example: default pinConfig {a:1,b:2} and resource pinConfig {b:3,c:4} give
                    // {a:1,b:3,c:4}; any other key is replaced whole.
                    if (Key.pinConfig.name().equals(key)) {
                        value = mergeObjects(config.get(key), value);
                    }
                    putValue(key, value);
                }
                Logger.i(infoTag, "");
            } catch (JsonParseException e) {
                Logger.w(TAG, "");
            } finally {
                try {
                    reader.close();
                } catch (IOException e) {
                    Logger.w(TAG, closeErrorMessage);
                }
            }
        } catch (Throwable t) {
            // sneakyThrow never returns; the throw keyword lets the compiler treat this path as
            // ending, and the original Throwable propagates unwrapped.
            throw sneakyThrow(t);
        }
    }

    /**
     * Copies source's top-level entries into d in place, overwriting equal keys, and returns that
     * same object; a null d throws NullPointerException and a non-object argument throws
     * IllegalStateException.
     */
    public static JsonObject mergeObjects(JsonElement d, JsonElement s) {
        JsonObject source = s.getAsJsonObject();
        JsonObject dest = d.getAsJsonObject();
        for (Map.Entry<String, JsonElement> entry : source.entrySet()) {
            dest.add(entry.getKey(), entry.getValue());
        }
        return dest;
    }

    public final void putValue(String key, JsonElement value) {
        // Stores the given element itself, without copying, then logs the key and the stored
        // value.
        config.add(key, value);
        Logger.i("", key + "" + config.get(key));
    }

    // Rethrows checked exceptions from the reflective calls without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original Throwable is thrown as is.
        throw (T) thrown;
    }
}
