package com.cybemex.dione;

public abstract class DefaultKeys {
    public static final androidx.compose.runtime.internal.ComposableLambda defaultKey;

    /**
     * Returns the one key built at class load, so every call yields the same object.
     */
    public static androidx.compose.runtime.internal.ComposableLambda getDefaultKey() {
        return defaultKey;
    }

    static {
        // The content is the LightSurfacePreview destination, whose top-level val Java reads
        // through LightSurfacePreviewKt.
        final Object defaultContent = LightSurfacePreviewKt.getLightSurfacePreview();
        defaultKey = (androidx.compose.runtime.internal.ComposableLambda) defaultContent;
    }
}
