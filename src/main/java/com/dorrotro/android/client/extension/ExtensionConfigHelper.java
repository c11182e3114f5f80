package com.dorrotro.android.client.extension;

import android.content.Context;

import com.dorrotro.android.client.utils.AppSDKConfig;
import com.google.gson.JsonElement;

/**
 * Reads an extension's mode from the SDK configuration: the key holds either one mode for every
 * operation ("always") or an object of modes by operation type. Absent or unknown: never.
 */
public final class ExtensionConfigHelper {

    private ExtensionConfigHelper() {
    }

    public static ExtensionMode getConfigExtensionMode(Context context, String configKey, String operationType) {
        JsonElement value = AppSDKConfig.getInstance(context).get(configKey);
        if (value != null && value.isJsonObject()) {
            value = operationType != null ? value.getAsJsonObject().get(operationType) : null;
        }
        if (value == null || !value.isJsonPrimitive()) {
            return ExtensionMode.never;
        }
        try {
            return ExtensionMode.valueOf(value.getAsString());
        } catch (IllegalArgumentException e) {
            return ExtensionMode.never;
        }
    }
}
